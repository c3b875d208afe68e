package com.syrino.android.features.profile.screens.preview

import com.syrino.android.ui.compose.components.avatar.AvatarSize

/** The size of the avatar in a profile preview. */
@JvmField
val avatarSize = AvatarSize.Large
