package com.syrino.android.features.webui

import android.webkit.JavascriptInterface
import app.webui.callbacks.WebRefresher
import com.syrino.android.features.webui.screens.WebFragment

/** What a web page asks of the app, answered by its screen. */
class WebJSHooks(val webInterface: WebFragment) {
    /** Tells the page that the app's control [event] was used. */
    fun send(event: String) = webInterface.webView.evaluateJavascript("window.syrinoHooks && window.syrinoHooks('$event')", null)

    /** The page changed [what] ("space", "branding", "content" or "user"): the app reads it again and tells the page. */
    @JavascriptInterface
    fun refresh(what: String) = webInterface.webView.post {
        val refresher = when (what) {
            "space" -> WebRefresher(webInterface, 0)
            "branding" -> WebRefresher(webInterface, 1)
            "content" -> WebRefresher(webInterface, 2)
            else -> WebRefresher(webInterface, 3)
        }
        refresher({ send("refreshed") }, { _: Any? -> send("refresh_failed") })
    }
}
