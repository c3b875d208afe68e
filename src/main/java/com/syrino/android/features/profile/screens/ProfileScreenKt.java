/*
 * Keeps one static avatar size, Medium, readable from Java code.
 */
package com.syrino.android.features.profile.screens;

import com.syrino.android.ui.compose.components.avatar.AvatarSize;

public final class ProfileScreenKt {
    public static final AvatarSize avatarSize = AvatarSize.Medium;
}
