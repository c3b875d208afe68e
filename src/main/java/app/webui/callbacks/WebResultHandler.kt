package app.webui.callbacks

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.navigation.deeplink.DeepLinkResult
import com.syrino.android.app.network.CommandError
import com.syrino.android.features.webui.screens.WebFragment
import com.syrino.android.models.utils.UrlUtil

import java.io.Serializable

import timber.log.Timber

/**
 * An [MNConsumer] over [WebFragment]; [kind] selects how the received value is handled.
 */
class WebResultHandler(
    private val fragment: WebFragment,
    private val kind: Int
) : MNConsumer<Any?>, Serializable {

    /**
     * The type of arg depends on kind: Boolean for 0 and 2, DeepLinkResult for 1, String for 3, and
     * CommandError otherwise.
     */
    @Throws(Throwable::class)
    override fun acceptThrows(arg: Any?) {
        when (kind) {
        0 -> {
                // Only false triggers back navigation, first through the web view's history and
                // then through the navigator's back press. True does nothing.
                if (!(arg as Boolean)) {
                    if (fragment.webView.canGoBack()) {
                        Timber.d("Going back to previous WebUI screen")
                        fragment.webView.goBack()
                    } else {
                        Timber.d("No WebUI screen to go back too, invoking handleBackPressed()")
                        FragmentNavigator.handleBackPressed()
                    }
                }
            }
        1 -> {
                val result = arg as DeepLinkResult
                // A failed link aborts the launch and returns early, so linkHandled is not set.
                if (!result.isSuccess) {
                    Timber.d("Failed to handle the deep link: " + result.originalError)
                    WebFragment.abortLaunch(fragment)
                    return
                }
                fragment.linkHandled = true
            }
        2 -> {
                if (!(arg as Boolean)) {
                    // Unlike kind 0, this kind refreshes fragment state after going back in the
                    // web view and when arg is true. Popping the fragment skips the refresh.
                    if (fragment.webView.canGoBack()) {
                        Timber.d("Navigating Web UI Back...")
                        fragment.webView.goBack()
                        fragment.refreshState()
                    } else {
                        Timber.d("Popping Web UI...")
                        FragmentNavigator.handleBackPressed()
                    }
                } else {
                    fragment.refreshState()
                }
            }
        3 -> {
                // arg fills the placeholder in the target URL before the page is loaded.
                fragment.loadUrl(UrlUtil.fillPlaceholderMuat(fragment.payload.targetUrl, arg as String))
            }
            else -> {
                Timber.d("Aborting Web UI Launch: Authorization Failure: " + (arg as CommandError).message)
                WebFragment.abortLaunch(fragment)
            }
        }
    }
}
