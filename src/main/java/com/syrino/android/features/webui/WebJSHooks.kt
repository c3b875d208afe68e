package com.syrino.android.features.webui

import com.syrino.android.features.webui.screens.WebFragment

/** What a web page asks of the app, answered by its screen. */
class WebJSHooks(val webInterface: WebFragment) {
    /** Tells the page that the app's control [event] was used. */
    fun send(event: String) = webInterface.webView.evaluateJavascript("window.syrinoHooks && window.syrinoHooks('$event')", null)
}
