/*
 * Exposes methods a WebView page can call through the JavaScript bridge and sends events back into
 * the page. Each hook parses its JSON argument with the app's Gson into a data class, then moves
 * to the UI thread to act, because bridge calls arrive on a background thread. Replies go through
 * send, which evaluates a script in the page.
 */
package com.syrino.android.features.webui

import android.webkit.JavascriptInterface
import app.bindings.DispatchLambda
import app.dispatch3.ActionDispatcher
import app.webui.callbacks.WebRefresher
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.network.Api
import com.syrino.android.data.json.webui.*
import com.syrino.android.features.webui.screens.WebFragment

/** What a web page asks of the app, answered by its screen; the page calls the hooks with JSON as `syrinoApp.<hook>(json)`. */
class WebJSHooks(val webInterface: WebFragment) {
    /**
     * The guard makes this do nothing when the page has not defined syrinoHooks; event goes
     * between single quotes as is, so it must not contain a quote.
     */
    fun send(event: String) = webInterface.webView.evaluateJavascript("window.syrinoHooks && window.syrinoHooks('$event')", null)

    /** The page changed [what] ("space", "branding", "content" or "user"): the app reads it again and tells the page. */
    @JavascriptInterface
    fun refresh(what: String) = AppUtil.runOnUiThread {
        // Any value other than the three named ones, "user" or an unknown word alike, falls to the
        // last refresher.
        val refresher = when (what) {
            "space" -> WebRefresher(webInterface, 0)
            "branding" -> WebRefresher(webInterface, 1)
            "content" -> WebRefresher(webInterface, 2)
            else -> WebRefresher(webInterface, 3)
        }
        // The page hears "refreshed" on success or "refresh_failed" on failure; the failure value
        // is dropped.
        refresher({ send("refreshed") }, { _: Any? -> send("refresh_failed") })
    }

    /**
     * Called while building the argument, so malformed JSON throws on the bridge thread before
     * anything is queued.
     */
    private inline fun <reified T> read(json: String): T = Api.gson.fromJson(json, T::class.java)

    @JavascriptInterface
    fun setHeaderAttribution(json: String) = AppUtil.runOnUiThread(ActionDispatcher(this, read<JSHeaderAttributionData>(json), 24))

    @JavascriptInterface
    fun setHeaderButton(json: String) = AppUtil.runOnUiThread(ActionDispatcher(this, read<JSHeaderButtonData>(json), 25))

    @JavascriptInterface
    fun returnToApp(json: String) = AppUtil.runOnUiThread(ActionDispatcher(read<JSReturnToAppData>(json), this, 26))

    @JavascriptInterface
    fun showMenu(json: String) = AppUtil.runOnUiThread(ActionDispatcher(read<JSMultiItemMenuData>(json), this, 27))

    @JavascriptInterface
    fun confirm(json: String) = AppUtil.runOnUiThread(ActionDispatcher(read<JSConfirmDialogData>(json), this, 28))

    @JavascriptInterface
    fun showToast(json: String) = AppUtil.runOnUiThread(DispatchLambda(read<JSToastData>(json), 6))
}
