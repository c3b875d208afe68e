package app.course.toc

import com.syrino.android.TestApp
import com.syrino.android.data.json.CourseContentTinyData
import com.syrino.android.ui.dialogs.LoadingDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TableOfContentsNavigationTest {
    @Test
    fun aPreviewKeepsTheLoadingDialogACourseworkItemClosesIt() {
        TestApp.start()
        LoadingDialog.showDark()
        listOf(0 to true, 1 to false).forEach { (kind, open) ->
            TableOfContentsNavigation(CourseContentTinyData(7), kind).run()
            TestApp.idle()
            assertEquals(open, LoadingDialog.current() != null)
        }
    }
}
