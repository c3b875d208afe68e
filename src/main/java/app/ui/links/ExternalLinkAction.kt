package app.ui.links

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.managers.AppUtil

/** Opens [url] in the browser. */
class ExternalLinkAction(private val url: String) : MNAction {
    override fun runThrows() = AppUtil.launchBrowser(url)
}
