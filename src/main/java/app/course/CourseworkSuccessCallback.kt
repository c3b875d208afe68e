package app.course

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.course.screens.CourseContentFragment

/** The coursework item opened: the next-item card takes taps again. */
class CourseworkSuccessCallback(private val fragment: CourseContentFragment, private val kind: Int) : MNAction {
    override fun runThrows() = fragment.postNavigationCardModel.markIdle()
}
