/*
 * Handles either the edit choice or the mute result for a post card, and the constructor's
 * argument order picks which. postCard first gives mode 1 (edit), and isMuting first gives mode 0
 * (mute outcome). Edit picks an editor by card type or reports a result code to callback. The mute
 * outcome closes the loading dialog, shows a toast and reports a result only when muting.
 */
package app.menu.actions

import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.data.models.User
import com.syrino.android.features.feed.models.ArticleCard
import com.syrino.android.features.feed.models.EventCard
import com.syrino.android.features.feed.models.PollCard
import com.syrino.android.features.feed.models.PostCard
import com.syrino.android.features.feed.models.QuickPostCard
import com.syrino.android.features.webui.WebUiNavigator
import com.syrino.android.models.utils.MoreMenuResult
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.utils.DialogUtil
import timber.log.Timber
import java.io.Serializable

class PostEditOrMuteAction : MNAction, Serializable
{
    val postCard: PostCard
    val callback: MNConsumer<Any?>
    // In mode 1 this flag is read only for an EventCard, where true opens the
    // single-versus-all-instance dialog instead of the web editor.
    val isMuting: Boolean
    val mode: Int

    constructor(postCard: PostCard,
                isMuting: Boolean,
                callback: MNConsumer<Any?>)
    {
        mode = 1
        this.postCard = postCard
        this.callback = callback
        this.isMuting = isMuting
    }

    constructor(isMuting: Boolean,
                postCard: PostCard,
                callback: MNConsumer<Any?>)
    {
        mode = 0
        this.postCard = postCard
        this.callback = callback
        this.isMuting = isMuting
    }

    override fun runThrows()
    {
        when (mode)
        {
            1 ->
            {
                Timber.d("Edit Selected")
                // Cases are checked in order, so a card matching EventCard never reaches the later
                // ones.
                when (postCard)
                {
                    is EventCard ->
                    {
                        if (isMuting)
                        {
                            // Both choices go to a ProfileEditAboutMeCallback on the same card,
                            // told apart by the values 8 and 9.
                            DialogUtil.showSingleVsAllInstanceDialog(4, true,
                                                                     ProfileEditAboutMeCallback(postCard, 8),
                                                                     ProfileEditAboutMeCallback(postCard, 9))
                        }
                        else
                        {
                            WebUiNavigator.inNetwork().editEvent(postCard).show();
                        }
                    }

                    is ArticleCard ->
                    {
                        WebUiNavigator.inNetwork().editArticle(postCard).show();
                    }

                    is QuickPostCard,
                    is PollCard ->
                    {
                        // These card types are not edited here; instead the callback receives
                        // MoreMenuResult.create(6).
                        MNCallback.safeInvoke(callback, MoreMenuResult.create(6))
                    }

                    else ->
                    {
                        Timber.d("Got a non-valid PostCard type for Edit more menu action! '${postCard.id}'")

                        // Unlike the event and article paths, this path and the
                        // QuickPostCard/PollCard path call callback, here with a MoreMenuResult
                        // built without a code.
                        MNCallback.safeInvoke(callback, MoreMenuResult())
                    }
                }
            }

            0 ->
            {
                LoadingDialog.close()
                if (isMuting)
                {
                    // Records the first mute on the current user before callback is given result
                    // 4.
                    User.current().markFirstMute()
                    ToastUtil.showDefault(MNString.fromStringRes(
                        R.string.post_mute_type_success,
                        postCard.getPostTypeFriendly()))
                    MNCallback.safeInvoke(callback, MoreMenuResult.create(4))
                }
                else
                {
                    // Unmuting only shows a toast; callback is not called on this path.
                    ToastUtil.showNeutral(MNString.fromStringRes(
                        R.string.post_unmute_type_success,
                        postCard.getPostTypeFriendly()))
                }
            }
        }
    }
}
