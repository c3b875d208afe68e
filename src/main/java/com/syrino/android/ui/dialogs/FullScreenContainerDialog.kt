package com.syrino.android.ui.dialogs

import android.os.Bundle
import com.syrino.android.app.navigation.FragmentNavigator

/** The container dialog that covers the whole screen; at most one shows. */
class FullScreenContainerDialog : BaseContainerDialog() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Material_Light_NoActionBar)
    }

    companion object {
        @JvmStatic
        fun getInstance(): FullScreenContainerDialog? = FragmentNavigator.findFragment(FullScreenContainerDialog::class.java)

        @JvmStatic
        fun isShowing(): Boolean = getInstance() != null

        @JvmStatic
        fun dismissIfShowing() {
            getInstance()?.takeIf { it.dismissEnabled }?.dismissNow()
        }

        @JvmStatic
        fun forceDismissIfShowing() {
            getInstance()?.dismissNow()
        }
    }
}
