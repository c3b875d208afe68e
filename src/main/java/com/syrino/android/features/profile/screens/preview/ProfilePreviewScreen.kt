/*
 * Exposes the Large avatar size to Java as a plain static field through @JvmField.
 */
package com.syrino.android.features.profile.screens.preview

import com.syrino.android.ui.compose.components.avatar.AvatarSize

@JvmField
val avatarSize = AvatarSize.Large
