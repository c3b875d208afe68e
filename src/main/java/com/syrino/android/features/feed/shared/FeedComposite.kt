/*
 * Pairs a component adapter, which loads posts through PostCardLoader with no subscription handler
 * and has only the catch-all binder, with the RecyclerComponent that shows it.
 */
package com.syrino.android.features.feed.shared

import android.content.Context
import com.syrino.android.ui.components.recycler.ComponentAdapter
import com.syrino.android.ui.components.recycler.RecyclerComponent
import kotlinx.coroutines.CoroutineScope

/** A feed: the posts in a list. */
class FeedComposite(scope: CoroutineScope, context: Context) {
    val componentAdapter = ComponentAdapter(scope, PostCardLoader(null)).apply { registerComponentBinder(CatchAllBinder()) }
    val recyclerComponent = RecyclerComponent(context).also { it.adapter = componentAdapter }
}
