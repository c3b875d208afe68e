/*
 * Opens screens for one post: the detail screen, the post screen, or a course's table of contents
 * followed by the post.
 */
package com.syrino.android.features.feed.navigation

import androidx.core.os.bundleOf
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.data.json.PostData
import com.syrino.android.features.content.posts.PostFragment
import com.syrino.android.features.course.screens.TableOfContentsComposeFragment
import com.syrino.android.features.feed.models.PostCard
import com.syrino.android.features.feed.screens.PostDetailFragment

class PostNavigationBuilder(val post: PostData, val forceRefresh: Boolean = false) {
    private var startNewComment = false
    var previousPost: PostCard? = null

    constructor() : this(PostData())

    /**
     * Returns a new builder for the card's post; startNewComment and previousPost are not carried
     * over, so call withStartNewComment afterwards.
     */
    fun withPostCard(card: PostCard) = PostNavigationBuilder(card.post, forceRefresh)

    fun withStartNewComment() = apply { startNewComment = true }

    fun go() = PostDetailFragment.create(post.id).apply { requireArguments().putBoolean(PostDetailFragment.START_NEW_COMMENT, startNewComment) }.show()

    fun openPost() = PostFragment.create(post).show()

    fun openCourseItem() {
        // Shows the owning space's table of contents first and then the post, so both screens open
        // in that order.
        val space = OwnableSpace.get(post.owningSpaceId)
        TableOfContentsComposeFragment().apply { arguments = bundleOf("space" to FlexSpace(space.id, space.name)) }.show()
        openPost()
    }
}
