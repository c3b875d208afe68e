/*
 * Adds WarningIconComposable to the started activity, waits for idle and checks that its single
 * Role.Image semantics node is 150 dp wide in pixels.
 */
package ui.compose.previews

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.*
import com.syrino.android.*
import org.junit.Assert.assertEquals
import org.junit.Test

class WarningIconComposableTest : AppTest.Started() {
    @Test
    fun drawsTheIconAt150dp() {
        val view = ComposeView(activity).apply { setContent { WarningIconComposable() } }
        activity.addContentView(view, ViewGroup.LayoutParams(-2, -2))
        idle()
        val icon = composeNodes(view).single { it.config.getOrNull(SemanticsProperties.Role) == Role.Image }
        // At density 2.0 the expected width is 300 px; toInt drops any fraction.
        assertEquals((150 * activity.resources.displayMetrics.density).toInt(), icon.size.width)
    }
}
