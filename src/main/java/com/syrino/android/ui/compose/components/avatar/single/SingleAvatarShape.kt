/*
 * The two shapes a single avatar can take: circle or square.
 */
package com.syrino.android.ui.compose.components.avatar.single

enum class SingleAvatarShape { CIRCLE, SQUARE }
