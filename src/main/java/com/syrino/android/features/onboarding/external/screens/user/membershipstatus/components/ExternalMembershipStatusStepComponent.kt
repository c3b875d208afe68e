package com.syrino.android.features.onboarding.external.screens.user.membershipstatus.components

import com.syrino.android.ui.components.todo.base.PlainComponent

/** A step of the membership status. */
class ExternalMembershipStatusStepComponent : PlainComponent()
