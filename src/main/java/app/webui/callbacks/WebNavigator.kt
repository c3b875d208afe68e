/*
 * Maps kind to one navigation on the fragment's web view: 0 goes back, 1 goes forward, 2 hands the
 * current URL to UrlUtil, and any other value reloads.
 */
package app.webui.callbacks

import com.syrino.android.features.webui.screens.WebFragment
import com.syrino.android.models.utils.UrlUtil

import kotlin.jvm.functions.Function0

/**
 * Navigation commands on the [WebFragment]'s web view; [kind] selects the command.
 */
class WebNavigator(
    private val fragment: WebFragment,
    private val kind: Int
) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
        0 -> fragment.webView.goBack()
        1 -> fragment.webView.goForward()
        2 -> UrlUtil.handleUrl(fragment.webView.url)
            else -> fragment.webView.reload()
        }
    }
}
