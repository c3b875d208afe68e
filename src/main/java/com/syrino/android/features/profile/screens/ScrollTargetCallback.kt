package com.syrino.android.features.profile.screens

/** The profile editor preview's scroll callback: the preview never scrolls, so it ignores the target. */
class ScrollTargetCallback(val code: Int, val owner: Any?) : (Any?) -> Unit {
    override fun invoke(target: Any?) = Unit
}
