package app.coursework.actions

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.navigation.builders.SpaceAboutNavigationBuilder
import com.syrino.android.app.network.CommandError
import com.syrino.android.ui.utils.DialogUtil
import java.io.Serializable

/** The course of [builder]'s space could not be loaded ([kind] 1): the error is shown. */
class CourseFetchFailureHandler(val builder: SpaceAboutNavigationBuilder, val kind: Int) : MNConsumer<CommandError>, Serializable {
    override fun acceptThrows(arg: CommandError) = DialogUtil.showError(arg)
}
