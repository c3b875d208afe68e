package app.course.refresh

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.features.course.screens.TableOfContentsFragment

/** The server has the table of contents as seen: [fragment] shows it as seen. */
class TableOfContentsRefreshCallback(private val fragment: TableOfContentsFragment, private val kind: Int) : MNConsumer<Any?> {
    override fun acceptThrows(arg: Any?) {
        fragment.isSeen = true
    }
}
