/*
 * A short name for Network.CustomField, used by the drilldown view model.
 */
package com.syrino.android.features.customfields.models

import com.syrino.android.app.models.spaces.api.Network

typealias CustomField = Network.CustomField
