/*
 * Stacks a header, a status text and a camera-mirroring checkbox vertically in a LinearLayout. The
 * Model keeps the chosen camera device and the mirroring flag. Each child component builds its own
 * view, and render here draws nothing, so the children are updated through their own models. A
 * restart button is built only when rightComponentLazy is first read.
 */
package com.syrino.android.features.live.components

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import com.amazonaws.services.chime.sdk.meetings.device.MediaDevice
import com.syrino.android.R
import com.syrino.android.contexts.MBApplication
import com.syrino.android.ui.components.CheckBoxComponent
import com.syrino.android.ui.components.CheckBoxModel
import com.syrino.android.ui.components.ViewComponent
import com.syrino.android.ui.components.headers.HeaderComponent
import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.components.text.TextModel
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/** Sets up the camera and microphone of a live broadcast: a header over a status line and the camera's mirroring. */
class LiveBroadcastMediaSetupComposite(model: Model = Model()) : BaseComponent<LiveBroadcastMediaSetupComposite, LiveBroadcastMediaSetupComposite.Model>(model) {
    /** The camera picked, and whether its picture is mirrored. */
    class Model : BaseComponentModel() {
        /**
         * Null until a camera is picked.
         */
        var selectedCamera: MediaDevice? = null
        var isCameraMirrored = false
    }

    val headerComponent = HeaderComponent()
    val statusTextComponent = TextComponent(TextModel())
    /**
     * The label is read from the application context when the composite is constructed.
     */
    val mirrorCheckBox = CheckBoxComponent(CheckBoxModel(MBApplication.context.getString(R.string.live_mirror_camera)))

    /**
     * The button is built on the first read of value and uses the application context, not the
     * parent's.
     */
    val rightComponentLazy = lazy { ViewComponent(Button(MBApplication.context).apply { setText(R.string.restart) }) }

    override fun onCreateView(parent: ViewGroup): View = LinearLayout(parent.context).apply {
        orientation = LinearLayout.VERTICAL
        addView(headerComponent.createView(this))
        addView(statusTextComponent.createView(this))
        // The order of adding sets the top-to-bottom order: header, then status, then checkbox.
        addView(mirrorCheckBox.createView(this))
    }

    override fun render(view: View) = Unit
}
