package app.course

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.features.course.screens.CourseContentFragment
import com.syrino.android.ui.utils.DialogUtil

/** The coursework item could not be opened: the next-item card takes taps again and the error shows. */
class CourseworkErrorCallback(private val fragment: CourseContentFragment, private val kind: Int) : MNConsumer<CommandError> {
    override fun acceptThrows(arg: CommandError) {
        fragment.postNavigationCardModel.markIdle()
        DialogUtil.showError(arg)
    }
}
