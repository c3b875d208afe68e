package textinput

import android.view.View
import app.search.ui.ActionClickListener
import com.syrino.android.app.callbacks.MNAction

/** A text field's end icon that runs [onClick]. */
class IconClickDelegate(icon: View, private val onClick: MNAction) {
    init {
        icon.setOnClickListener(ActionClickListener(this, 13))
    }

    fun onIconClick() = onClick.run()
}
