package com.syrino.android.features.live.components

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import com.syrino.android.R
import com.syrino.android.contexts.MBApplication
import com.syrino.android.ui.components.ViewComponent
import com.syrino.android.ui.components.headers.HeaderComponent
import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.components.text.TextModel
import com.syrino.android.ui.components.todo.base.PlainComponent

/** Sets up the camera and microphone of a live broadcast: a header over a status line. */
class LiveBroadcastMediaSetupComposite : PlainComponent() {
    val headerComponent = HeaderComponent()
    val statusTextComponent = TextComponent(TextModel())

    /** The header's right button, made when first shown. */
    val rightComponentLazy = lazy { ViewComponent(Button(MBApplication.context).apply { setText(R.string.restart) }) }

    override fun onCreateView(parent: ViewGroup): View = LinearLayout(parent.context).apply {
        orientation = LinearLayout.VERTICAL
        addView(headerComponent.createView(this))
        addView(statusTextComponent.createView(this))
    }
}
