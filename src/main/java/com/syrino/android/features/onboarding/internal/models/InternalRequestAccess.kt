/*
 * Gives the access-question state a name in the models package.
 */
package com.syrino.android.features.onboarding.internal.models

import com.syrino.android.features.onboarding.internal.InternalOnboarding

typealias InternalRequestAccess = InternalOnboarding.RequestAccess
