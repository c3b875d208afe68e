/*
 * Shows poll answerers. After the view is posted, it shows a dark loading dialog and fetches the
 * poll by the id of the PollCard in its arguments. Success goes to a TaggedCallback with code 2,
 * and failure closes the dialog. registerTab adds one choice's title and list, then starts that
 * list loading.
 */
package com.syrino.android.features.content.polls.views.fragments.lists

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listeners.ErrorActionConsumer
import app.ui.callbacks.TaggedCallback
import com.google.gson.JsonObject
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.network.Api
import com.syrino.android.features.feed.models.PollCard
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.fragments.MBFragment

/** Who answered a poll: once the poll is loaded, a tab for each choice with its members. */
class PublicAnswerersFragment : MBFragment(R.string.poll_answerers_title) {
    /**
     * The lazy read comes after create has set the arguments; requireArguments throws when there
     * are none.
     */
    val pollCardLazy = lazy { requireArguments().getSerializable(POLL) as PollCard }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posting to the view delays the dialog and the request until the view is attached.
        view.post {
            LoadingDialog.showDark()
            Api.call(this, "GET", "/polls/${pollCardLazy.value.id}", null, JsonObject::class.java, TaggedCallback(this, MNAction { view.requestLayout() }, 2),
                ErrorActionConsumer(9) { LoadingDialog.close() })
        }
    }

    fun registerTab(id: Long, title: String, list: PublicAnswerersList) {
        addText(title)
        body.addView(RecyclerView(requireContext()).apply { layoutManager = LinearLayoutManager(context); adapter = list })
        // The list loads with this fragment as its subscription handler.
        list.load(this)
    }

    companion object {
        private const val POLL = "poll"

        fun create(poll: PollCard) = PublicAnswerersFragment().apply { arguments = bundleOf(POLL to poll) }
    }
}
