/*
 * Either opens the root more menu for a post card (mode 0) or commits a draft comment from a post
 * detail screen (any other mode). The fields are untyped and cast by mode. So context, target and
 * callback must match the chosen mode, or runThrows fails with ClassCastException.
 */
package app.menu.actions

import android.content.Context
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.features.chat.fragments.CallbackDispatcher
import com.syrino.android.features.content.shared.data.DraftComment
import com.syrino.android.features.feed.models.PostCard
import com.syrino.android.features.feed.screens.PostDetailFragment
import com.syrino.android.ui.utils.DialogUtil
import postdetail.CommitDraftSuccess
import java.io.Serializable

class MoreMenuDraftAction : MNAction, Serializable
{
    val context: Any
    val target: Any
    // Held as Serializable so it can be an MNConsumer in mode 0 and an MNAction in the other
    // modes.
    val callback: Serializable
    val flag: Int
    val mode: Int

    // flag comes before callback here, the reverse of the field order.
    constructor(context: Any,
                target: Any,
                flag: Int,
                callback: Serializable,
                mode: Int)
    {
        this.mode = mode
        this.context = context
        this.target = target
        this.callback = callback
        this.flag = flag
    }

    override fun runThrows()
    {
        when (mode)
        {
            0 -> DialogUtil.showRootMoreMenu(context as Context,
                                             target as PostCard,
                                             flag,
                                             callback as MNConsumer<Any?>)

            else -> (context as PostDetailFragment).run {
                // The same fragment and callback go to both the success callback and the
                // dispatcher, each with the value 2.
                postDetail.commitDraft(
                    this,
                    target as DraftComment,
                    CommitDraftSuccess(
                        this,
                        flag,
                        callback as MNAction,
                        2
                    ),
                    CallbackDispatcher(this,
                                       callback as MNAction,
                                       2)
                )
            }
        }
    }

}
