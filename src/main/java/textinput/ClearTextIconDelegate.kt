package textinput

import android.view.View
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import app.search.ui.ActionClickListener

/** A text field's end icon that empties it; it shows while the field has text. */
class ClearTextIconDelegate(val editText: EditText?, private val icon: View) {
    init {
        icon.setOnClickListener(ActionClickListener(this, 12))
        editText?.doAfterTextChanged { refreshClearIcon() }
        refreshClearIcon()
    }

    fun refreshClearIcon() {
        icon.visibility = if (editText?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
