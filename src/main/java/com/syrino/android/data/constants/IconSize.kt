/*
 * Icon sizes with their dimension in dp; the one size is 24.
 */
package com.syrino.android.data.constants

enum class IconSize(val dp: Int) { SIZE_24(24) }
