/*
 * Tests TableOfContentsNavigation: case 0 leaves an open loading dialog showing, and case 1 closes
 * it.
 */
package app.course.toc

import com.syrino.android.*
import com.syrino.android.data.json.CourseContentTinyData
import com.syrino.android.ui.dialogs.LoadingDialog
import org.junit.Assert.assertEquals
import org.junit.Test

class TableOfContentsNavigationTest : AppTest.Started() {
    @Test
    fun aPreviewKeepsTheLoadingDialogACourseworkItemClosesIt() {
        // The dialog is opened once for both cases, so case 1 closes the same dialog that case 0
        // left open.
        LoadingDialog.showDark()
        listOf(0, 1).forEach {
            TableOfContentsNavigation(CourseContentTinyData(7), it).run()
            idle()
            assertEquals(it == 0, LoadingDialog.current() != null)
        }
    }
}
