/*
 * Shows one post with its comments, a reply box and the post's action bar. onViewCreated builds
 * the layout, loads the post through reloadPost and the comments in a separate call, and focuses
 * the draft at once when START_NEW_COMMENT is set. reloadPost also runs whenever the fragment is
 * told to update, replacing the post, its title and the action card. replyTarget records which
 * comment, if any, a reply goes to, and the reply line text follows it.
 */
package com.syrino.android.features.feed.screens

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.actions3.DeferredAction
import app.menu.actions.MoreMenuDraftAction
import app.ui.clicks.ClickActionHandler
import com.google.gson.reflect.TypeToken
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.network.Api
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.json.ListData
import com.syrino.android.data.json.PostData
import com.syrino.android.extensions.visible
import com.syrino.android.features.chat.fragments.CallbackDispatcher
import com.syrino.android.features.chat.fragments.ChatFragmentAction
import com.syrino.android.features.content.shared.data.Comment
import com.syrino.android.features.content.shared.data.DraftComment
import com.syrino.android.features.feed.components.PostCardComposite
import com.syrino.android.features.feed.constants.FeedContext
import com.syrino.android.features.feed.models.FeedCard
import com.syrino.android.features.feed.models.PostCard
import com.syrino.android.features.detail.comments.components.CommentPagerComponent
import com.syrino.android.features.detail.comments.components.CommentReplyComponent
import com.syrino.android.features.detail.data.CommentReplyItem
import com.syrino.android.features.feed.models.PostDetail
import com.syrino.android.ui.fragments.MBFragment
import com.syrino.android.ui.utils.DialogUtil
import delegates.NotNullProperty
import java.io.Serializable

class PostDetailFragment : MBFragment(R.string.post_title) {
    /**
     * requireArguments throws when no arguments were set, so build the fragment through create.
     */
    val postId get() = requireArguments().getLong(POST_ID)
    val adapter = PostCommentAdapter(this)
    val recyclerAdapter get() = adapter
    var floatingBadge: TextView by NotNullProperty()
    val commentPager = CommentPagerComponent()
    private lateinit var postText: TextView
    private val reply = CommentReplyComponent()
    private val replyLine get() = reply.line
    private var post = PostData()
    var busy = false
    val postDetail = PostDetail()
    /**
     * Holds an empty card until reloadPost replaces postCard with one built from the loaded post.
     */
    private val actions = PostCardComposite(PostCard(PostData()), FeedContext.DETAIL)

    var replyTarget: Comment? = null
        private set

    fun post() = post

    /**
     * Records the comment being answered and names its author in the reply line; replyToRootThread
     * sets the target back to null.
     */
    fun replyTo(comment: Comment) {
        replyTarget = comment
        replyLine.text = getString(R.string.replying_to, comment.creator.name)
    }

    fun replyToRootThread() {
        replyTarget = null
        replyLine.text = getString(R.string.replying_to_post)
    }

    /**
     * Hides the keyboard on any touch and returns false, so the touch still reaches the view.
     */
    val touchHandler = View.OnTouchListener { _, _ -> AppUtil.hideKeyboard(); false }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        postText = TextView(viewContext).also(body::addView)
        body.addView(RecyclerView(viewContext).also { it.layoutManager = LinearLayoutManager(viewContext); it.adapter = adapter })
        body.addView(commentPager.createView(body))
        body.addView(actions.createView(body))
        val draft = EditText(viewContext)
        body.addView(LinearLayout(viewContext).apply {
            addView(draft)
            addView(TextView(viewContext).apply {
                setText(R.string.send)
                // Clears the draft box; it is passed to MoreMenuDraftAction together with the
                // draft text as it was at the moment of the click.
                val clear = object : MNAction, Serializable { override fun runThrows() = draft.text.clear() }
                setOnClickListener { MoreMenuDraftAction(this@PostDetailFragment, DraftComment(draft.text.toString()), 0, clear, 1).run() }
            })
        })
        body.addView(reply.createView(body))
        replyLine.setOnClickListener { CallbackDispatcher(this, CommentReplyItem(), 4).accept(null) }
        // The badge is added to the fragment's root view instead of body.
        floatingBadge = TextView(viewContext).apply { setText(R.string.new_activity); setOnClickListener(ClickActionHandler(this@PostDetailFragment, 18)) }
        (view as ViewGroup).addView(floatingBadge)
        reloadPost()
        // Targets the post itself, then waits for draft.post so the box is laid out before it
        // takes focus.
        if (requireArguments().getBoolean(START_NEW_COMMENT)) { replyToRootThread(); draft.post { draft.requestFocus(); ChatFragmentAction(1).run() } }
        Api.call(this, "GET", "/posts/$postId/comments", null, object : TypeToken<ListData<Comment>>() {}.type,
            MNConsumer<ListData<Comment>> {
                // Appends the loaded page after any comments already in the list, for example one
                // added by handleComment if that ran first.
                adapter.comments += it.items
                DeferredAction(commentPager, adapter, 22).run()
            }, FeedResultConsumer(17, MNConsumer { DialogUtil.showError(it as CommandError) }))
    }

    fun reloadPost() = Api.call(this, "GET", "/posts/$postId", null, PostData::class.java,
        MNConsumer<PostData> {
            post = it
            postText.text = it.title
            // The card class follows the post's type, so an event or poll post gets its own card
            // here.
            actions.postCard = FeedCard.createFromPostData(it) as PostCard
            actions.rerenderView()
        }, FeedResultConsumer(18, MNConsumer { DialogUtil.showError(it as CommandError) }))

    fun setShouldShowFloatingBadge(show: Boolean) = floatingBadge.visible(show)

    fun handleComment(comment: Comment) {
        adapter.comments += comment
        // Notifies only the new last row: with 4 comments before the add, the new one is at index
        // 4.
        adapter.notifyItemInserted(adapter.comments.size - 1)
    }

    override fun onUpdateFragmentView(intent: Intent) = reloadPost()

    companion object {
        private const val POST_ID = "post_id"
        const val START_NEW_COMMENT = "start_new_comment"

        fun create(postId: Long) = PostDetailFragment().apply { arguments = bundleOf(POST_ID to postId) }
    }
}
