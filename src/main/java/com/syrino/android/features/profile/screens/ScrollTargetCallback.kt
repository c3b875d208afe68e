package com.syrino.android.features.profile.screens

/** The editor preview's scroll callback: the preview never scrolls. */
class ScrollTargetCallback(val code: Int, val owner: Any?) : (Any?) -> Unit {
    override fun invoke(target: Any?) = Unit
}
