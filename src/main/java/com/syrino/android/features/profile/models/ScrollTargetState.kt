package com.syrino.android.features.profile.models

import com.syrino.android.features.profile.constants.ProfileEditScrollTarget

/** The part of the editor to scroll to, and what to tell once scrolled there. */
class ScrollTargetState(val target: ProfileEditScrollTarget, val onScrollTarget: (ProfileEditScrollTarget) -> Unit)
