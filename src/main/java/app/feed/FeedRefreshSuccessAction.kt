package app.feed

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.feed.shared.FeedComposite

/** The feed is refreshed: its refresh indicator goes off. */
class FeedRefreshSuccessAction(private val composite: FeedComposite, private val kind: Int) : MNAction {
    override fun runThrows() = composite.recyclerComponent.toggleRecyclerRefreshing(false)
}
