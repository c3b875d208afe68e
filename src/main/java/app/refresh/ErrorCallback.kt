package app.refresh

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.features.feed.shared.FeedComposite
import com.syrino.android.features.flexspaces.fragments.FlexSpaceCollectionFragment
import com.syrino.android.ui.utils.DialogUtil

/** A refresh failed: the refresh indicator of the feed (kind 7) or collection (8) goes off and the error shows. */
class ErrorCallback(private val target: Any, private val kind: Int) : MNConsumer<CommandError> {
    override fun acceptThrows(arg: CommandError) {
        (if (kind == 7) (target as FeedComposite).recyclerComponent else (target as FlexSpaceCollectionFragment).recyclerComponent)
            .toggleRecyclerRefreshing(false)
        DialogUtil.showError(arg)
    }
}
