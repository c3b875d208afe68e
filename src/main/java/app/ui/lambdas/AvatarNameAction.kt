package app.ui.lambdas

import android.view.View
import android.widget.TextView
import com.syrino.android.data.models.shared.Avatar

/** Shows the avatar's first name (kind 0) or last name in the text view. */
class AvatarNameAction(private val avatar: Avatar, private val adapter: AvatarBarAdapter, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        (view as TextView).text = if (kind == 0) avatar.firstName else avatar.lastName
    }
}
