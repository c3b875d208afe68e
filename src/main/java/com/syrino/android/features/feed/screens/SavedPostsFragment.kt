/*
 * Lists the current user's saved posts by sending their ids as one comma-separated list, for
 * example id=3,8.
 */
package com.syrino.android.features.feed.screens

import com.syrino.android.R
import com.syrino.android.data.models.User

/** The posts the signed-in user saved. */
class SavedPostsFragment : BaseSpaceFeedFragment(R.string.saved_posts_title) {
    override val postsQuery get() = "id=" + User.current().savedPosts.joinToString(",")

    companion object {
        fun create() = SavedPostsFragment()
    }
}
