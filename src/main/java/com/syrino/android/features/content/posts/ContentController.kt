/*
 * Opens posts by id through a Builder. Its options set a spinner, a comment to scroll to, an
 * instance index and an error handler, and go fetches the post. On success a PostFragment is shown
 * with those values added to its arguments. On failure the error goes to the handler. Space about
 * popups are handed to SpaceAboutNavigationBuilder with the space's id.
 */
package com.syrino.android.features.content.posts

import androidx.core.os.bundleOf
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.navigation.builders.SpaceAboutNavigationBuilder
import com.syrino.android.app.network.Api
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.json.PostData
import com.syrino.android.features.feed.screens.FeedResultConsumer
import com.syrino.android.features.feed.models.PostCard
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.utils.DialogUtil
import timber.log.Timber

/** Opens content: a [Builder] loads it from the server, then shows it. */
object ContentController {
    @JvmStatic
    fun selectPostId(postId: Long) = Builder(postId)

    @JvmStatic
    fun selectCard(card: PostCard) = Builder(card.id)

    @JvmStatic
    fun selectSpaceIdForAboutPopup(spaceId: Long) = SpaceAboutNavigationBuilder(spaceId)

    @JvmStatic
    fun selectSpaceForAboutPopup(space: OwnableSpace) = SpaceAboutNavigationBuilder(space.id)

    const val COMMENT_ID = "scroll_to_comment_id"
    const val INSTANCE_INDEX = "instance_index"

    class Builder(private val postId: Long) {
        private var spinner = false
        /**
         * By default a failed load shows an error dialog.
         */
        private var onError = MNConsumer<CommandError> { DialogUtil.showError(it) }
        private var commentId = 0L
        private var instanceIndex = 0

        fun withSpinner(spinner: Boolean) = apply { this.spinner = spinner }

        fun withScrollToCommentId(commentId: Long) = apply { this.commentId = commentId }

        fun withInstanceIndex(instanceIndex: Int) = apply { this.instanceIndex = instanceIndex }

        /**
         * Each error setter replaces the handler, so the last one called wins.
         */
        fun withErrorHandler(handler: (Any?) -> Unit) = apply { onError = MNConsumer { handler(it) } }

        fun withLoggingErrorHandler() = apply { onError = MNConsumer { Timber.e(it) } }

        fun go() {
            // The dialog shows only with a spinner, but both paths call LoadingDialog.close.
            if (spinner) LoadingDialog.showDark()
            Api.call(FragmentNavigator.subscriptionHandler, "GET", "/posts/$postId", null, PostData::class.java,
                MNConsumer<PostData> { post ->
                    LoadingDialog.close()
                    // Unset options go in as their defaults, 0 and 0.
                    PostFragment.create(post).apply { requireArguments().putAll(bundleOf(COMMENT_ID to commentId, INSTANCE_INDEX to instanceIndex)) }.show()
                },
                FeedResultConsumer(20, MNConsumer { LoadingDialog.close(); onError.accept(it as CommandError) }))
        }
    }
}
