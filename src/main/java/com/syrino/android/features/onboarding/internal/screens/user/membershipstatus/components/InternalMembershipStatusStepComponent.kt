/*
 * Shows one membership-status step as text through the shared text component.
 */
package com.syrino.android.features.onboarding.internal.screens.user.membershipstatus.components

import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.components.text.TextModel

class InternalMembershipStatusStepComponent(model: TextModel) : TextComponent(model)
