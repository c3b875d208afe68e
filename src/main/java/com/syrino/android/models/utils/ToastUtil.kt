/*
 * Every public helper funnels into the private show, which makes a short toast using the
 * application context. The success, warning, error and neutral overloads look the same as
 * showDefault; only showCustom and showStyle pass a style, and only they can pass an action.
 * Either of these swaps in a custom TextView.
 */
package com.syrino.android.models.utils

import android.graphics.Color
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.network.CommandError
import com.syrino.android.contexts.MBApplication

/** Short messages at the bottom of the screen. */
object ToastUtil {
    private fun show(text: MNString, action: MNAction? = null, style: (TextView.() -> Unit)? = null) {
        val context = MBApplication.context
        val toast = Toast.makeText(context, text.get(context), Toast.LENGTH_SHORT)
        if (action != null || style != null) {
            // A toast with an action or a style shows its text in a view of its own, which runs the action when tapped.
            toast.view = TextView(context).apply {
                this.text = text.get(context)
                action?.let { a -> setOnClickListener { a.run() } }
                style?.invoke(this)
            }
        }
        toast.show()
    }

    @JvmStatic fun showDefault(@StringRes res: Int) = show(MNString.fromStringRes(res))
    @JvmStatic fun showDefault(text: String) = show(MNString.fromString(text))
    @JvmStatic fun showNeutral(@StringRes res: Int) = show(MNString.fromStringRes(res))
    @JvmStatic fun showDefault(text: MNString) = show(text)
    @JvmStatic fun showNeutral(text: MNString) = show(text)
    @JvmStatic fun showSuccess(@StringRes res: Int) = show(MNString.fromStringRes(res))
    @JvmStatic fun showSuccess(text: MNString) = show(text)
    @JvmStatic fun showWarning(@StringRes res: Int) = show(MNString.fromStringRes(res))
    @JvmStatic fun showError(@StringRes res: Int) = show(MNString.fromStringRes(res))

    /**
     * A null message falls back to the generic error string.
     */
    @JvmStatic
    fun showError(error: CommandError) =
        show(error.message?.let(MNString::fromString) ?: MNString.fromStringRes(R.string.error_generic))

    @JvmStatic
    fun showCustom(text: String, textColor: MNColor, background: MNColor, action: MNAction) = show(MNString.fromString(text), action) {
        setTextColor(textColor.argb)
        setBackgroundColor(background.argb)
    }

    /**
     * "error" gives red, "success" the success icon colour, and any other type the surface colour;
     * the text colour stays the default.
     */
    @JvmStatic
    fun showStyle(text: MNString, type: String, action: MNAction?) = show(text, action) {
        setBackgroundColor(when (type) { "error" -> Color.RED; "success" -> MNColor.iconSuccessColor.argb; else -> MNColor.surfaceColor.argb })
    }

    /**
     * Passes no action, but the style alone still gives the toast a custom view.
     */
    @JvmStatic
    fun showStyle(text: String, type: String) = showStyle(MNString.fromString(text), type, null)
}
