/*
 * Avatar sizes with their dimension in dp; the one size is 56.
 */
package com.syrino.android.data.constants

enum class AvatarSize(val dp: Int) { SIZE_56(56) }
