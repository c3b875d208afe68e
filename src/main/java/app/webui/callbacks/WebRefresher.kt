/*
 * Refreshes one data source behind a web fragment, picked by kind, wrapping the caller's success
 * and error functions in ActionWrapper and ErrorHandler with a distinct tag per kind before
 * passing them on. Kind 1 has no error path: it redraws branding when the current non-dialog
 * fragment is a feed host, and otherwise runs the success wrapper at once.
 */
package app.webui.callbacks

import app.actions.ActionWrapper
import app.errors.ErrorHandler
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.data.models.User
import com.syrino.android.features.feed.shared.FeedScreenHost
import com.syrino.android.features.webui.screens.WebFragment


/**
 * Refreshes data behind a [WebFragment]; [kind] selects what gets refreshed.
 * Takes the success and error callbacks of the refresh.
 */
class WebRefresher(
    private val fragment: WebFragment,
    private val kind: Int
) : Function2<Function0<*>, Function1<*, *>, Unit> {

    override fun invoke(onSuccess: Function0<*>, onError: Function1<*, *>) {
        when (kind) {
        0 -> {
                fragment.payload.spaceContext.refresh(fragment, ActionWrapper(onSuccess, 18), ErrorHandler(onError, 28))
            }
        1 -> {
                val redraw = ActionWrapper(onSuccess, 15)
                val feed = (FragmentNavigator.currentFragmentNonDialog as? FeedScreenHost)
                if (feed != null) {
                    feed.refreshBranding(redraw)
                } else {
                    redraw.run()
                }
            }
        2 -> {
                fragment.payload.contentContext.refresh(fragment, ActionWrapper(onSuccess, 17), ErrorHandler(onError, 27))
            }
            else -> {
                // Any other kind refreshes the current user.
                User.current().refresh(fragment, onSuccess = ActionWrapper(onSuccess, 16), onError = ErrorHandler(onError, 26))
            }
        }
    }
}
