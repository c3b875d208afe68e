/*
 * Shows one space's title over a recycler list: onViewCreated builds the list and turns its
 * refresh spinner on, then fetches /spaces/{id}; on success it sets the title from the space's
 * name and turns the spinner off.
 */
package com.syrino.android.features.flexspaces.fragments

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.network.Api
import com.syrino.android.app.network.CommandError
import androidx.lifecycle.lifecycleScope
import com.syrino.android.features.feed.shared.CatchAllBinder
import com.syrino.android.features.feed.shared.PostCardLoader
import com.syrino.android.features.feed.screens.FeedResultConsumer
import com.syrino.android.ui.components.recycler.ComponentAdapter
import com.syrino.android.ui.components.recycler.RecyclerComponent
import com.syrino.android.ui.utils.DialogUtil
import com.syrino.android.ui.fragments.MBFragment

class FlexSpaceCollectionFragment : MBFragment(R.string.space_title) {
    /**
     * Set in onViewCreated; reading it before then throws.
     */
    lateinit var recyclerComponent: RecyclerComponent
    /**
     * Built on first use, which is in onViewCreated; it runs in the fragment's lifecycleScope and
     * has CatchAllBinder as its only registered binder.
     */
    val componentAdapter by lazy { ComponentAdapter(lifecycleScope, PostCardLoader(this)).apply { registerComponentBinder(CatchAllBinder()) } }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerComponent = RecyclerComponent(view.context).also { it.adapter = componentAdapter; body.addView(it) }
        recyclerComponent.toggleRecyclerRefreshing(true)
        // The id comes from SPACE_ID and is 0 if absent; errors pass through FeedResultConsumer to
        // an error dialog that expects a CommandError.
        Api.call(this, "GET", "/spaces/${requireArguments().getLong(SPACE_ID)}", null, FlexSpace::class.java,
            MNConsumer<FlexSpace> { titleView.text = it.name; recyclerComponent.toggleRecyclerRefreshing(false) },
            FeedResultConsumer(27, MNConsumer { DialogUtil.showError(it as CommandError) }))
    }

    companion object {
        private const val SPACE_ID = "space_id"

        fun create(spaceId: Long) = FlexSpaceCollectionFragment().apply { arguments = bundleOf(SPACE_ID to spaceId) }
    }
}
