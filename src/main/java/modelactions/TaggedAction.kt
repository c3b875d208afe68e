package modelactions

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.onboarding.internal.models.constants.InternalOnboardingStrategy
import com.syrino.android.features.onboarding.internal.screens.InternalCancelProgressFragmentModel
import java.io.Serializable

/** After dropping a started joining, picked by [kind]: 0 it was dropped, start again; 1 it failed, back to the status. */
class TaggedAction(private val model: InternalCancelProgressFragmentModel, private val kind: Int) : MNAction, Serializable {
    override fun runThrows() {
        when (kind) {
            0 -> model.beginStrategy(InternalOnboardingStrategy.LAUNCH_INTERNAL_ONBOARDING)
            1 -> model.beginStrategy(InternalOnboardingStrategy.MEMBERSHIP_STATUS)
        }
    }
}
