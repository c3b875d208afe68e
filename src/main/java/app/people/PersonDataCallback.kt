/*
 * Shows the error of a failed command about a person through DialogUtil.showError, whatever the
 * kind.
 */
package app.people

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.json.PersonThinData
import com.syrino.android.ui.utils.DialogUtil

/** A command about [person] failed: its error shows. */
class PersonDataCallback(private val person: PersonThinData, private val kind: Int) : MNConsumer<CommandError> {
    override fun acceptThrows(arg: CommandError) = DialogUtil.showError(arg)
}
