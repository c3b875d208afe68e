package com.syrino.android.ui.overlays.tips

import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import androidx.core.os.bundleOf
import app.binding.ComponentBinder2
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.data.json.ThemeData
import com.syrino.android.ui.dialogs.MBDialog

/** A tip shown under the view it points at, with a button in the network's colour that runs the tip's action. */
class TipWithButton : MBDialog() {
    private var target: TipTarget? = null
    private var theme = ThemeData()
    private var action: MNAction? = null

    override fun onCreateDialog(savedInstanceState: Bundle?) = AlertDialog.Builder(requireContext())
        .setTitle(getArgumentSafe(TITLE, MNString.EMPTY).get(requireContext()))
        .setMessage(getArgumentSafe(TEXT, MNString.EMPTY).get(requireContext()))
        .setPositiveButton(R.string.tip_button) { _, _ -> action?.run() }
        .create()

    override fun onStart() {
        super.onStart()
        val dialog = dialog as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor(theme.primaryColor))
        target?.view?.let { view ->
            val location = IntArray(2).also(view::getLocationInWindow)
            // Under the target when its arrow faces up, otherwise over it.
            val up = ComponentBinder2(this, 6)() as Boolean
            dialog.window?.attributes = dialog.window?.attributes?.apply {
                gravity = if (up) Gravity.TOP else Gravity.BOTTOM
                y = if (up) location[1] + view.height else view.rootView.height - location[1]
            }
        }
    }

    companion object {
        private const val TITLE = "title"
        private const val TEXT = "text"

        @JvmStatic
        fun create(title: MNString, text: MNString, target: TipTarget, theme: ThemeData, action: MNAction) = TipWithButton().also {
            it.arguments = bundleOf(TITLE to title, TEXT to text, "tip_arrow_facing_up" to true)
            it.target = target
            it.theme = theme
            it.action = action
        }
    }
}
