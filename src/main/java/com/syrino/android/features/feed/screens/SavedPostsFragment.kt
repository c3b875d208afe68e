package com.syrino.android.features.feed.screens

import com.syrino.android.R
import com.syrino.android.ui.fragments.MBFragment

/** The posts the signed-in user saved. */
class SavedPostsFragment : MBFragment(R.string.saved_posts_title) {
    companion object {
        fun create() = SavedPostsFragment()
    }
}
