/*
 * Holds the list of items an avatar stack shows.
 */
package com.syrino.android.ui.compose.components.avatar.stack

class AvatarStackModel(val avatarItems: List<AvatarStackItem>)
