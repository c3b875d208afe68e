package com.syrino.android.features.content.posts

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.Api
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.json.PostData
import com.syrino.android.features.feed.models.PostCard
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.utils.DialogUtil
import timber.log.Timber

/** Opens content: a [Builder] loads it from the server, then shows it. */
object ContentController {
    @JvmStatic
    fun selectPostId(postId: Long) = Builder(postId)

    @JvmStatic
    fun selectCard(card: PostCard) = Builder(card.postData.id)

    class Builder(private val postId: Long) {
        private var spinner = false
        private var onError = MNConsumer<CommandError> { DialogUtil.showError(it) }

        fun withSpinner(spinner: Boolean) = apply { this.spinner = spinner }

        fun withLoggingErrorHandler() = apply { onError = MNConsumer { Timber.e(it) } }

        fun go() {
            if (spinner) LoadingDialog.showDark()
            Api.call(FragmentNavigator.subscriptionHandler, "GET", "/posts/$postId", null, PostData::class.java,
                MNConsumer<PostData> { LoadingDialog.close(); PostFragment.create(it).show() },
                MNConsumer { LoadingDialog.close(); onError.accept(it) })
        }
    }
}
