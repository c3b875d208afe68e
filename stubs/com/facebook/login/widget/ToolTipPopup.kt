// Stand-in for Facebook's ToolTipPopup (a hint over the sign-in button), with the tap of the shrunken app build
// under its name a.
package com.facebook.login.widget

import android.view.View
import android.widget.PopupWindow
import android.widget.TextView

class ToolTipPopup(text: String, private val anchor: View) {
    val popupWindow = PopupWindow(TextView(anchor.context).apply { this.text = text }, 300, 100)

    fun show() = popupWindow.showAsDropDown(anchor)

    companion object {
        /** A tap on the tip: dismisses it. */
        @JvmStatic
        fun a(popup: ToolTipPopup, view: View?) = popup.popupWindow.dismiss()
    }
}
