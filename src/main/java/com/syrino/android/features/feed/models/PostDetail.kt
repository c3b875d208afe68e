/*
 * Posts a comment draft for the post shown by a PostDetailFragment.
 */
package com.syrino.android.features.feed.models

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.Api
import com.syrino.android.data.models.User
import com.syrino.android.features.content.shared.data.Comment
import com.syrino.android.features.content.shared.data.DraftComment
import com.syrino.android.features.feed.screens.PostDetailFragment
import com.syrino.android.features.feed.screens.FeedResultConsumer

/** Sends what is written on a post's detail screen. */
class PostDetail {
    fun commitDraft(fragment: PostDetailFragment, draft: DraftComment, onSuccess: MNConsumer<Comment>, onError: MNConsumer<Any?>) {
        // Marks the fragment busy before sending; the body carries the draft text and the current
        // user's id, and the reply is parsed as a Comment for onSuccess.
        fragment.busy = true
        Api.call(fragment, "POST", "/posts/${fragment.postId}/comments", mapOf("text" to draft.text, "user_id" to User.current().id),
            Comment::class.java, onSuccess, FeedResultConsumer(24, onError))
    }
}
