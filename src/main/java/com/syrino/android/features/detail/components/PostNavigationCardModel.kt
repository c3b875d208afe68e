/*
 * Names TextModel for navigation cards; an alias adds no new type, so any TextModel fits.
 */
package com.syrino.android.features.detail.components

import com.syrino.android.ui.components.text.TextModel

typealias PostNavigationCardModel = TextModel
