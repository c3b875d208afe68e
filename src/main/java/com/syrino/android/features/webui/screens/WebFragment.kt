package com.syrino.android.features.webui.screens

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.core.os.bundleOf
import com.syrino.android.R
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.ui.fragments.MBFragment

/** A web page in the app; set [killNextResume] to close it when it shows again. */
class WebFragment : MBFragment(R.string.web_title) {
    var killNextResume = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        body.addView(WebView(requireContext()).apply { loadUrl(requireArguments().getString(URL)!!) })
    }

    override fun onResume() {
        super.onResume()
        if (killNextResume) requireView().post { FragmentNavigator.handleBackPressed() }
    }

    companion object {
        private const val URL = "url"

        fun create(url: String) = WebFragment().apply { arguments = bundleOf(URL to url) }
    }
}
