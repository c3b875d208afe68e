/*
 * Reloads a member's profile data, setting the model's supplemental state to Loading first and to
 * Error if the load fails.
 */
package app.profile

import app.dispatch.SwitchAction
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.data.models.Person
import com.syrino.android.features.profile.models.SupplementalDataState
import com.syrino.android.features.profile.models.YourProfileFragmentModel

/** Loads [person]'s profile data into [model] again. */
class ProfileModelAction(private val model: YourProfileFragmentModel, private val person: Person, private val kind: Int) : MNAction {
    override fun runThrows() {
        model.supplementalDataState = SupplementalDataState.Loading
        // The Error state keeps this action, so running it again starts the load over from
        // Loading; a successful load goes on through SwitchAction with code 7.
        model.load(person.id, MNConsumer { SwitchAction(model, 7).run() },
            MNConsumer { model.supplementalDataState = SupplementalDataState.Error(it, this) })
    }
}
