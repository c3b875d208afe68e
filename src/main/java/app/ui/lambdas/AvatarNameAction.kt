/*
 * Writes an avatar's name into a text view: kind 0 writes the first name, and any other kind
 * writes the last name.
 */
package app.ui.lambdas

import android.view.View
import android.widget.TextView
import com.syrino.android.data.models.shared.Avatar

class AvatarNameAction(private val avatar: Avatar, private val adapter: AvatarBarAdapter, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        (view as TextView).text = if (kind == 0) avatar.firstName else avatar.lastName
    }
}
