/*
 * Given a person, kind 19 sends a command to open that person's profile; every other kind does
 * nothing.
 */
package app.dialogs

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.navigation.commands.NavigateToProfile
import com.syrino.android.data.models.Person
import com.syrino.android.utils.sendNavigationCommand

class DialogCallback(private val kind: Int) : MNConsumer<Person> {
    override fun acceptThrows(arg: Person) {
        if (kind == 19) sendNavigationCommand(NavigateToProfile(arg.id))
    }
}
