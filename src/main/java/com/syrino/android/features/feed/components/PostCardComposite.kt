/*
 * Renders one feed post as a vertical list of tappable rows, rebuilt from postCard on every
 * render. The rows are the author, an optional space tag, the title with its image, a video row,
 * then poll or event controls chosen by the card's subtype, and last the comment and more-options
 * rows. Picks from the more menu come back to acceptThrows, which sends each menu action code to
 * commenting, muting, editing, saving or reporting. Network work goes through Api.call with
 * separate success and failure consumers. A successful mute, and the event card's onDeleted hook,
 * both lead to remove, which drops the card from its RecyclerView adapter.
 */
package com.syrino.android.features.feed.components

import android.app.AlertDialog
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.core.os.bundleOf
import app.dispatch.SwitchAction
import app.listeners.ActionConsumer
import app.listeners.ForwardingConsumer
import app.events.DeleteEventAction
import app.menu.actions.DispatchFunction0
import app.menu.actions.MoreMenuDraftAction
import app.menu.actions.PersonDialogAction
import app.menu.actions.PostCommentMenuAction
import app.menu.actions.PostEditOrMuteAction
import com.google.gson.JsonObject
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.navigation.commands.NavigateToSpace
import com.syrino.android.data.models.Tag
import com.syrino.android.ui.components.text.TextModel
import com.syrino.android.utils.sendNavigationCommand
import com.syrino.android.app.network.Api
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.json.PostData
import com.syrino.android.data.json.SavedPostsData
import com.syrino.android.data.models.Person
import com.syrino.android.data.models.User
import com.syrino.android.features.content.polls.models.json.body.ChoiceBodyData
import com.syrino.android.features.content.polls.views.fragments.lists.PublicAnswerersFragment
import com.syrino.android.features.events.api.RsvpResponse
import com.syrino.android.features.feed.components.events.EventInfoComposite
import com.syrino.android.features.feed.components.events.EventInfoModel
import com.syrino.android.features.feed.components.polls.PollComponent
import com.syrino.android.features.feed.components.polls.PollComposite
import com.syrino.android.features.feed.components.polls.PollModel
import com.syrino.android.features.feed.constants.FeedContext
import com.syrino.android.features.feed.models.EventCard
import com.syrino.android.features.feed.models.PollCard
import com.syrino.android.features.feed.models.PostCard
import com.syrino.android.features.feed.navigation.PostNavigationBuilder
import com.syrino.android.features.feed.screens.PostDetailFragment
import com.syrino.android.features.feed.screens.FeedResultConsumer
import com.syrino.android.features.media.video.screens.VideoDialog
import com.syrino.android.models.utils.MoreMenuResult
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.ui.components.TruncatableHtmlComposite
import com.syrino.android.ui.components.TruncatableHtmlModel
import com.syrino.android.ui.components.recycler.ComponentAdapter
import com.syrino.android.ui.components.recycler.ComponentBinder
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.dialogs.SmallDialogBuilder
import com.syrino.android.ui.dialogs.ViewImageDialog
import com.syrino.android.ui.utils.DialogUtil
import com.syrino.android.ui.components.todo.base.PlainComponent
import ui.actions.BoundAction
import java.io.Serializable

/** A post's card: its author, text, poll or event, and its comment and more buttons; the more menus' picks come to [acceptThrows]. */
class PostCardComposite(var postCard: PostCard, private val feedContext: Int = FeedContext.FEED) : PlainComponent(), MNConsumer<Any?>, Serializable {
    /**
     * Starts empty; render supplies every row.
     */
    override fun onCreateView(parent: ViewGroup): View = LinearLayout(parent.context).apply { orientation = LinearLayout.VERTICAL }

    /**
     * Removes all rows first so that repeated renders, such as the one after an edit, do not stack
     * duplicate rows; rows are then added in reading order.
     */
    override fun render(view: View) = (view as LinearLayout).run {
        removeAllViews()
        val post = postCard.post
        // Local helper that appends one TextView row with the given text, whose click runs
        // onClick.
        fun line(text: CharSequence, onClick: () -> Unit) = addView(TextView(context).apply { this.text = text; setOnClickListener { onClick() } })
        // The author row opens the person dialog for the creator, scoped to the owning space tag's
        // id; the dialog's consumer shows a success toast naming the creator.
        line(post.creator.name) {
            PersonDialogAction(Person.create(post.creator), MNConsumer<Any?> { ToastUtil.showSuccess(MNString.fromStringRes(R.string.leader_added, post.creator.name)) },
                post.owningSpaceTag.id).run()
        }
        // A space tag id of 0 adds no tag row; otherwise the tag shows its name after a '#', so a
        // tag named design reads '#design'.
        if (post.spaceTag.id != 0L) TagComponent(TextModel(MNString.fromString("#" + post.spaceTag.name))).let { tag ->
            tag.model.tagClickHandler = MNConsumer { NavigateToSpace(it.id, null, null).sendNavigationCommand() }
            addView(tag.createView(this).apply { setOnClickListener { BoundAction(tag, Tag.create(post.spaceTag), 14).run() } })
        }
        // The title block appears only outside detail mode; tapping it runs action 17 on a
        // navigation builder for the post.
        if (!FeedContext.isDetailMode(feedContext)) TruncatableHtmlComposite(TruncatableHtmlModel(post.title)).let { html ->
            html.imageComponent.model.isVisible = post.imageUrl != null
            // The image part is shown only when imageUrl is non-null; tapping it opens the image
            // dialog with the URL under the key "url".
            html.imageComponent.listener = MNConsumer { ViewImageDialog().apply { arguments = bundleOf("url" to post.imageUrl) }.show() }
            // The click listener goes on the whole title view, not on its image part.
            addView(html.createView(this).apply { setOnClickListener { SwitchAction(PostNavigationBuilder(post), 17).run() } })
        }
        // The video row is added only when the post has an external video asset id.
        if (post.mainVideoExternalAssetId != null) line(context.getString(R.string.play_video)) { VideoDialog().show() }
        when (val card = postCard) {
            is PollCard -> PollComposite(PollComponent(PollModel(card.choices.rawDataList.map { it.text }))).let { poll ->
                val choices = poll.createView(this) as ViewGroup
                addView(choices)
                // Each choice row votes for its own choice when tapped.
                card.choices.rawDataList.forEachIndexed { i, choice -> choices.getChildAt(i).setOnClickListener { vote(card, poll, choice) } }
                // The answerers row opens the public answerers list for this poll card.
                line(context.getString(R.string.poll_answerers_title)) { PublicAnswerersFragment.create(card).show() }
            }
            is EventCard -> {
                // The event info view is added first and kept in info, so the pass row can bind
                // its action to it.
                val info = EventInfoComposite(EventInfoModel(card.event)).also { addView(it.createView(this)) }
                // Shows a dark loading dialog, then runs action 19 bound to info, with a callback
                // that closes the dialog.
                line(context.getString(R.string.event_pass)) { LoadingDialog.showDark(); BoundAction(info, MNAction(LoadingDialog::close), 19).run() }
                line(context.getString(R.string.add_to_calendar)) { SwitchAction(card.event, 4).run() }
                // Runs action 18 on the card with the YES response.
                line(context.getString(R.string.message)) { BoundAction(card, RsvpResponse.YES, 18).run() }
                // onDeleted is set before the delete action runs, so the hook is already in place
                // whenever that action calls it.
                line(context.getString(R.string.delete_event)) { card.onDeleted = MNAction(::remove); BoundAction(card, DeleteEventAction(card.event.id), 11).run() }
            }
        }
        // The comment and more rows come last, for every card type.
        line(context.getString(R.string.comment)) { PostCommentMenuAction(feedContext, this@PostCardComposite, postCard).run() }
        // Passes this composite as the menu's consumer, so the chosen item arrives in
        // acceptThrows.
        line(context.getString(R.string.more_options)) { MoreMenuDraftAction(context, postCard, feedContext, this@PostCardComposite, 0).run() }
    }

    /**
     * Marks the poll busy, which makes render disable its rows, shows a loading dialog, and then
     * POSTs the choice id with the current user's id. On success the dialog closes and action 23
     * hands the chosen text to the poll. On failure, code 22 wraps a forwarder that runs action 13
     * on the poll.
     */
    private fun vote(card: PollCard, poll: PollComposite, choice: PollCard.Choice) {
        poll.pollComponent.model.isBusy = true
        LoadingDialog.showDark()
        Api.call(null, "POST", "/polls/${card.id}/votes", mapOf("choice_id" to choice.id, "user_id" to User.current().id), JsonObject::class.java,
            MNConsumer<JsonObject> { LoadingDialog.close(); BoundAction(poll, ChoiceBodyData(choice.text), 23).run() },
            FeedResultConsumer(22, ForwardingConsumer(17) { SwitchAction(poll, 13).run() }))
    }

    /**
     * Removes this card from its list. If the root view's parent is not a RecyclerView, it runs
     * dispatch function 8 and stops. Otherwise it removes the card from the adapter, runs action
     * 18 on the card, and then runs action 28 on the adapter with this view's holder.
     */
    private fun remove() {
        val list = rootView.parent as? RecyclerView
        if (list == null) {
            DispatchFunction0(8)()
            return
        }
        // This cast requires a ComponentAdapter; any other adapter type throws ClassCastException.
        val adapter = list.adapter as ComponentAdapter
        adapter.remove(postCard)
        SwitchAction(postCard, 18).run()
        // getChildViewHolder needs rootView to still be a child of the list at this point.
        BoundAction(adapter, list.getChildViewHolder(rootView), 28).run()
    }

    /** Asks for the post's new text and stores it. */
    private fun edit() {
        // The field starts filled with the current title.
        val text = EditText(rootView.context).apply { setText(postCard.post.title) }
        // Only the OK button sends the PATCH. On success the local title is updated and the view
        // is rerendered; on failure an error dialog is shown.
        AlertDialog.Builder(rootView.context).setView(text).setPositiveButton(R.string.ok) { _, _ ->
            Api.call(null, "PATCH", "/posts/${postCard.id}", mapOf("title" to "${text.text}"), PostData::class.java,
                MNConsumer<PostData> { postCard.post.title = it.title; rerenderView() }, MNConsumer(DialogUtil::showError))
        }.show()
    }

    /**
     * The argument must be a MoreMenuResult, or the cast throws. Action codes not listed here,
     * such as 1 or 5, do nothing.
     */
    override fun acceptThrows(arg: Any?) {
        val post = postCard.post
        when ((arg as MoreMenuResult).menuAction) {
            // In detail mode the reply goes to the open PostDetailFragment's root thread, and
            // nothing happens if no such fragment is found; in other contexts it opens the comment
            // menu the same way the comment row does.
            2 -> if (FeedContext.isDetailMode(feedContext)) FragmentNavigator.findFragment(PostDetailFragment::class.java)?.replyToRootThread()
                else PostCommentMenuAction(feedContext, this, postCard).run()
            // Code 3 calls the PostCommentMenuAction overload that takes postCard first.
            3 -> PostCommentMenuAction(postCard, feedContext, this).run()
            // Mutes the post. It shows the loading dialog and PATCHes muted=true; on success it
            // runs the mute action with a consumer that removes the card, and a failure is shown
            // as a CommandError dialog.
            4 -> {
                LoadingDialog.showDark()
                Api.call(null, "PATCH", "/posts/${post.id}", mapOf("muted" to true), PostData::class.java,
                    MNConsumer<PostData> { PostEditOrMuteAction(true, postCard, MNConsumer { remove() }).run() },
                    FeedResultConsumer(23, ForwardingConsumer(0) { DialogUtil.showError(it as CommandError) }))
            }
            // Passes the post's recurring flag; edit runs only when that action reports menu
            // action 6 back to its consumer.
            6 -> PostEditOrMuteAction(postCard, post.isRecurring, MNConsumer { if ((it as MoreMenuResult).menuAction == 6) edit() }).run()
            // Sends the user's saved post ids with this post added and duplicates removed, so
            // saved ids [5, 9] with post 9 stay [5, 9]; a toast confirms on success.
            7 -> User.current().run { Api.call(null, "PATCH", "/users/$id", mapOf("saved_post_ids" to (savedPosts + post.id).distinct()), SavedPostsData::class.java,
                ActionConsumer(26) { ToastUtil.showSuccess(R.string.post_saved) }, MNConsumer(DialogUtil::showError)) }
            // Opens the report dialog titled with the post's title, for the creator and the post
            // id, with the type "Post".
            8 -> DialogUtil.addReportOptions(SmallDialogBuilder().withTitle(MNString.fromString(post.title)), Person.create(post.creator), post.id, "Post").show()
        }
    }

    /**
     * One component is reused for any PostCard. createComponent starts from an empty PostCard, and
     * populateComponent only swaps postCard, so the next render draws the new data.
     */
    companion object Binder : ComponentBinder<Any, PostCardComposite> {
        override fun canBind(data: Any) = data is PostCard

        override fun createComponent() = PostCardComposite(PostCard(PostData()))

        override fun populateComponent(component: PostCardComposite, data: Any) {
            component.postCard = data as PostCard
        }
    }
}
