/*
 * Shows a post's title, rendered from HTML, and the member's current emoji, with a button to
 * change it. Picking an emoji sends a PATCH for the post. The returned post's emoji replaces the
 * shown text, and the error consumer shows the CommandError in a dialog.
 */
package com.syrino.android.features.content.posts

import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.core.os.bundleOf
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.Api
import com.syrino.android.app.network.CommandError
import com.syrino.android.features.feed.screens.FeedResultConsumer
import com.syrino.android.data.json.PostData
import com.syrino.android.features.reactions.data.CurrentUserEmojiReactionData
import com.syrino.android.features.reactions.screens.EmojiPickerDialog
import com.syrino.android.ui.fragments.MBFragment
import com.syrino.android.ui.utils.DialogUtil

/** A post and the member's reaction to it. */
class PostFragment : MBFragment(R.string.post_title) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments and the cast fail if the fragment was not built through create, since
        // create is what puts the post under POST.
        val post = requireArguments().getSerializable(POST) as PostData
        addText(Html.fromHtml(post.title, Html.FROM_HTML_MODE_COMPACT))
        // Kept so the PATCH reply can overwrite this view's text with the new emoji.
        val reaction = addText(post.currentUserReaction.emoji)
        addButton(R.string.react) {
            EmojiPickerDialog {
                // The picked emoji is passed as both arguments of the reaction data.
                Api.call(this, "PATCH", "/posts/${post.id}", mapOf("current_user_reaction" to CurrentUserEmojiReactionData(it, it)), PostData::class.java,
                    MNConsumer<PostData> { updated -> reaction.text = updated.currentUserReaction.emoji },
                    FeedResultConsumer(19, MNConsumer { DialogUtil.showError(it as CommandError) }))
            }.show()
        }
    }

    companion object {
        private const val POST = "post"

        fun create(post: PostData) = PostFragment().apply { arguments = bundleOf(POST to post) }
    }
}
