package app.course.toc

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.features.course.models.TableOfContentsFragmentViewModel

/** The server has the table of contents as seen: so has [model]. */
class TableOfContentsSeenCallback(private val model: TableOfContentsFragmentViewModel, private val kind: Int) : MNConsumer<Any?> {
    override fun acceptThrows(arg: Any?) {
        model.isSeen = true
    }
}
