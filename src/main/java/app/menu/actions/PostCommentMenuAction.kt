/*
 * Handles two post-card menu choices, picked by which constructor built the object. The
 * postCard-first constructor sets mode 0, which opens the additional more menu. The
 * feedContext-first constructor sets mode 1, which starts a new comment.
 */
package app.menu.actions

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.features.feed.constants.FeedContext
import com.syrino.android.features.feed.models.PostCard
import com.syrino.android.features.feed.navigation.PostNavigationBuilder
import com.syrino.android.models.utils.MoreMenuResult
import com.syrino.android.ui.utils.DialogUtil
import timber.log.Timber
import java.io.Serializable

class PostCommentMenuAction : MNAction, Serializable
{
    val postCard: PostCard
    val callback: MNConsumer<Any?>
    val feedContext: Int
    val mode: Int

    // The two constructors take the same types in different orders. The order alone chooses the
    // mode, so swapping arguments changes the behaviour.
    constructor(postCard: PostCard,
                feedContext: Int,
                callback: MNConsumer<Any?>)
    {
        this.mode = 0
        this.feedContext = feedContext
        this.callback = callback
        this.postCard = postCard
    }

    constructor(feedContext: Int,
                callback: MNConsumer<Any?>,
                postCard: PostCard)
    {
        this.mode = 1
        this.feedContext = feedContext
        this.callback = callback
        this.postCard = postCard
    }

    override fun runThrows()
    {
        when (mode)
        {
            0 ->
            {
                Timber.d("More Selected")
                DialogUtil.showAdditionalMoreMenu(postCard, feedContext, callback)
            }

            else -> // 1
            {
                Timber.d("(New) Comment Selected")
                // feedContext decides the path: in detail mode the comment is left to whoever
                // receives the callback, otherwise a new screen opens.
                if (FeedContext.isDetailMode(feedContext))
                {
                    // In detail mode, report the result instead of navigating to a new comment
                    MNCallback.safeInvoke(callback, MoreMenuResult.create(2))
                }
                else
                {
                    // Navigates to this postCard's post with a new comment already started.
                    PostNavigationBuilder().withPostCard(postCard).withStartNewComment().go()
                }
            }
        }
    }
}
