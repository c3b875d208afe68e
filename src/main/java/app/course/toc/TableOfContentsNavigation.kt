package app.course.toc

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.data.json.CourseContentTinyData
import com.syrino.android.ui.dialogs.LoadingDialog
import java.io.Serializable
import timber.log.Timber

// kind 0 logs a preview navigation; any other kind closes the loading dialog and logs a coursework navigation.
class TableOfContentsNavigation(
    val contentData: CourseContentTinyData,
    val kind: Int
) : MNAction, Serializable {

    override fun runThrows() {
        when(kind) {
            0 -> Timber.d("TableOfContents: Navigated to preview item ${contentData.id}")
            else-> {
                // Only non-zero kinds close the loading dialog. Kind 0 logs and leaves any open
                // dialog as it is.
                LoadingDialog.close()
                Timber.d("TableOfContents: Navigated to coursework item ${contentData.id}")
            }
        }
    }
}
