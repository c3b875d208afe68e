/*
 * Pairs a profile-editor scroll target with its handler.
 */
package com.syrino.android.features.profile.models

import com.syrino.android.features.profile.constants.ProfileEditScrollTarget

class ScrollTargetState(val target: ProfileEditScrollTarget, val onScrollTarget: (ProfileEditScrollTarget) -> Unit)
