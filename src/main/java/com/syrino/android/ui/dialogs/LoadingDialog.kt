package com.syrino.android.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar
import com.syrino.android.app.navigation.FragmentNavigator

/** The app-wide loading spinner. */
class LoadingDialog : MBDialog() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        ProgressBar(requireContext())

    companion object {
        @JvmStatic
        fun showDark() {
            if (current() == null) FragmentNavigator.showDialog(LoadingDialog())
        }

        @JvmStatic
        fun close() {
            current()?.dismissNow()
        }

        fun current() = FragmentNavigator.findFragment(LoadingDialog::class.java)
    }
}
