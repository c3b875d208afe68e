package app.posts

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.features.feed.navigation.PostNavigationBuilder
import com.syrino.android.ui.utils.DialogUtil

/** After the owning space of a lesson is loaded: 1 opens the lesson, 2 shows the failure. */
class PostRefreshCallback(private val builder: PostNavigationBuilder, private val kind: Int) : MNConsumer<Any?> {
    override fun acceptThrows(arg: Any?) {
        if (kind == 1) builder.openCourseItem() else DialogUtil.showError(arg as CommandError)
    }
}
