package com.syrino.android.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import app.ui.clicks.ClickActionHandler
import app.ui.dispatch.ViewClickDispatcher
import com.syrino.android.data.json.AssetData
import com.syrino.android.R

class ViewImageDialog : MBDialog() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = LinearLayout(requireContext()).apply {
        orientation = LinearLayout.VERTICAL
        addView(TextView(context).apply { setText(R.string.close); setOnClickListener(ClickActionHandler(this@ViewImageDialog, 20)) })
        addView(TextView(context).apply { setText(R.string.download); setOnClickListener(ViewClickDispatcher(AssetData(assetUrl = arguments?.getString("url").orEmpty()), 15)) })
        addView(ImageView(context).apply { setBackgroundColor(0xFF9E9E9E.toInt()); minimumHeight = 200 })
        addView(ProgressBar(context).apply { id = R.id.spinner })
    }
}
