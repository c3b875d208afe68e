package com.syrino.android.features.feed.screens

import android.os.Bundle
import android.view.View
import com.syrino.android.app.models.spaces.SpaceContext
import com.syrino.android.features.feed.shared.FeedComponent
import com.syrino.android.ui.components.headers.HeaderComponent
import com.syrino.android.ui.components.headers.TitleComponent
import com.syrino.android.ui.fragments.MBFragment

/** A space's feed under its header and title. */
open class BaseSpaceFeedFragment : MBFragment() {
    val primarySpaceContext get() = requireArguments().getSerializable(SPACE_CONTEXT) as SpaceContext
    val headerComponent = HeaderComponent()
    val titleComponent by lazy { TitleComponent(this) }
    val feedComponent = FeedComponent()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listOf(headerComponent, titleComponent, feedComponent).forEach { body.addView(it.createView(body)) }
    }

    companion object {
        const val SPACE_CONTEXT = "space_context"
    }
}
