/*
 * One avatar in a stack: a name, and a selected flag that defaults to false.
 */
package com.syrino.android.ui.compose.components.avatar.stack

data class AvatarStackItem(val name: String, val isSelected: Boolean = false)
