package app.flexspaces

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.features.flexspaces.fragments.FlexSpaceFragment

/** The space is joined: its join button goes. */
class JoinSuccessAction(private val fragment: FlexSpaceFragment, private val button: ButtonModel, private val kind: Int) : MNAction {
    override fun runThrows() = button.gone()
}
