/*
 * Binds a password field's end icon to an ActionClickListener with kind 14 and sets the icon's
 * label once, when the delegate is created.
 */
package textinput

import android.text.method.PasswordTransformationMethod
import android.widget.EditText
import android.widget.TextView
import app.search.ui.ActionClickListener
import com.syrino.android.R

/** A password field's end icon that shows or hides the password. */
class PasswordToggleIconDelegate(val textField: EditText, private val icon: TextView) {
    init {
        icon.setOnClickListener(ActionClickListener(this, 14))
        refreshToggleIcon()
    }

    /**
     * Masked text gives the show label; any other transformation method, including none, gives the
     * hide label.
     */
    fun refreshToggleIcon() = icon.setText(if (textField.transformationMethod is PasswordTransformationMethod) R.string.password_show else R.string.password_hide)
}
