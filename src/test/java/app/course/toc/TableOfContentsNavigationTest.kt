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
        listOf(0, 1).forEach {
            TableOfContentsNavigation(CourseContentTinyData(7), it).run()
            TestApp.idle()
            assertEquals(it == 0, LoadingDialog.current() != null)
        }
    }
}
