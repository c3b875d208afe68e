/*
 * View helpers for showing and hiding, detaching, inflating, tinting, and setting height, margins
 * and padding from dimension resources, where a resource id of 0 means zero pixels.
 */
package com.syrino.android.extensions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.syrino.android.app.models.colors.MNColor
import androidx.annotation.DimenRes
import androidx.annotation.LayoutRes

fun View.visible() = visible(true)

/** Takes the view out of the layout holding it, so that it can be added again. */
fun <V : View> V.detach() = apply { (parent as? ViewGroup)?.removeView(this) }

/**
 * Hiding uses GONE rather than INVISIBLE, so a hidden view takes no space in the layout.
 */
fun View.visible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.gone() = visible(false)

fun View.getLayoutInflater(): LayoutInflater = LayoutInflater.from(context)

fun ImageView.paintColor(color: MNColor) = setColorFilter(color.argb)

/**
 * The parent only supplies layout params; with attachToRoot false the caller still has to add the
 * view.
 */
fun ViewGroup.inflate(@LayoutRes layout: Int): View = LayoutInflater.from(context).inflate(layout, this, false)

/**
 * Id 0 gives 0 px instead of a lookup, which would throw for a missing resource.
 */
private fun View.dimen(@DimenRes res: Int) = if (res == 0) 0 else resources.getDimensionPixelSize(res)

/** Sets the start, top and end margins to dimension resources; 0 is no margin. */
fun View.setMarginsRes(@DimenRes start: Int, @DimenRes top: Int, @DimenRes end: Int) {
    // Params that are not margin params already are copied into new MarginLayoutParams, keeping
    // their width and height.
    val params = (layoutParams as? ViewGroup.MarginLayoutParams) ?: ViewGroup.MarginLayoutParams(layoutParams)
    params.marginStart = dimen(start)
    params.topMargin = dimen(top)
    params.marginEnd = dimen(end)
    // Assigning layoutParams again is what makes the view lay itself out with the new margins.
    layoutParams = params
}

/**
 * The action runs only when the view is being shown.
 */
fun View.toggleVisibilityWithAction(visible: Boolean, action: (View) -> Unit) {
    visible(visible)
    if (visible) action(this)
}

/**
 * A null heightRes gives WRAP_CONTENT; a view without params gets MATCH_PARENT width first, e.g.
 * null on a bare view gives MATCH_PARENT by WRAP_CONTENT.
 */
fun View.updateDimensionsRes(@DimenRes heightRes: Int?) {
    layoutParams = (layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0))
        .also { it.height = heightRes?.let(::dimen) ?: ViewGroup.LayoutParams.WRAP_CONTENT }
}

/**
 * Left and right padding are kept; only top and bottom come from resources.
 */
fun View.alterPaddingRes(@DimenRes top: Int, @DimenRes bottom: Int) =
    setPadding(paddingLeft, dimen(top), paddingRight, dimen(bottom))
