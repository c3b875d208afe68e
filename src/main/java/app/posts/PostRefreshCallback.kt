/*
 * Reacts to a refresh result: kind 1 opens the course item through the navigation builder, and any
 * other kind shows the result as an error.
 */
package app.posts

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.features.feed.navigation.PostNavigationBuilder
import com.syrino.android.ui.utils.DialogUtil

class PostRefreshCallback(private val builder: PostNavigationBuilder, private val kind: Int) : MNConsumer<Any?> {
    override fun acceptThrows(arg: Any?) {
        if (kind == 1) builder.openCourseItem() else DialogUtil.showError(arg as CommandError)
    }
}
