package com.syrino.android.features.webui.screens

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import app.onboarding.membership.OnboardingDispatch
import app.webui.callbacks.WebNavigator
import app.webui.callbacks.WebResultHandler
import com.google.gson.JsonObject
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.Api
import com.syrino.android.features.chat.fragments.ChatFragmentAction
import com.syrino.android.features.webui.WebJSHooks
import com.syrino.android.features.webui.WebUiPayload
import com.syrino.android.ui.components.headers.TitleComponent
import com.syrino.android.ui.components.headers.TitleModel
import com.syrino.android.ui.components.subcomponent.title.RichGutterModel
import com.syrino.android.ui.fragments.MBFragment

/** A page of the web app: its address over a web view; it loads once the server hands out a web token. */
class WebFragment : MBFragment(R.string.web_title) {
    val payload get() = requireArguments().getSerializable(PAYLOAD) as WebUiPayload
    lateinit var webView: WebView
    var linkHandled = false

    val primaryTitle = TitleComponent(TitleModel.createFor(this).apply { setLeftItem("ID:Left_Title", RichGutterModel()) })

    /** Runs, once, in place of the next fallback action. */
    var pendingAction: MNAction? = null

    var killNextResume = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addText("")
        webView = WebView(requireContext()).also(body::addView)
        webView.settings.javaScriptEnabled = true
        webView.addJavascriptInterface(WebJSHooks(this), "syrinoApp")
        addButton(R.string.back) { WebNavigator(this, 0)() }
        addButton(R.string.web_forward) { WebNavigator(this, 1)() }
        addButton(R.string.web_open_in_browser) { WebNavigator(this, 2)() }
        addButton(R.string.web_reload) { WebNavigator(this, 3)() }
        // Back goes through the page's history first; before the page loads there is nothing to show again.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = WebResultHandler(this@WebFragment, if (webView.url == null) 0 else 2).accept(false)
        })
        Api.call(this, "POST", "/web_tokens", mapOf("url" to payload.targetUrl), JsonObject::class.java,
            MNConsumer<JsonObject> { WebResultHandler(this, 3).accept(it.get("id").asString) },
            MNConsumer { WebResultHandler(this, 4).accept(it) })
    }

    override fun onResume() {
        super.onResume()
        if (killNextResume) requireView().post { abortLaunch(this) }
    }

    /** Goes back, or runs [pendingAction] in its place. */
    fun exitBack() = OnboardingDispatch(this, ChatFragmentAction(28), 1)()

    fun exitBack(json: String) {
        FragmentNavigator.setReturnIntent(Intent().putExtra(RESULT, json))
        exitBack()
    }

    /** Follows [link] over this screen; a link that no app takes closes it. */
    fun exitForward(link: String) = OnboardingDispatch(link, this, 2)()

    fun loadUrl(url: String) {
        webView.loadUrl(url)
        refreshState()
    }

    fun refreshState() {
        (body.getChildAt(0) as android.widget.TextView).text = webView.url
    }

    companion object {
        private const val PAYLOAD = "payload"
        const val RESULT = "result"

        fun create(payload: WebUiPayload) = WebFragment().apply { arguments = bundleOf(PAYLOAD to payload) }

        /** Closes the web screen. */
        @JvmStatic
        fun abortLaunch(fragment: WebFragment) {
            if (fragment.isAdded) ChatFragmentAction(25).run()
        }
    }
}
