/*
 * Reloads a PostDetailFragment's post when run, through the fragment's reloadPost.
 */
package com.syrino.android.features.feed.screens

import com.syrino.android.app.callbacks.MNAction

/** The post loads again. */
class PostRefreshAction(private val fragment: PostDetailFragment) : MNAction {
    override fun runThrows() {
        fragment.reloadPost()
    }
}
