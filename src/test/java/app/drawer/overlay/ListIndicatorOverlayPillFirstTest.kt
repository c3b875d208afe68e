/*
 * Composes a list overlay pill outside its usual screen, taps it by its "More activity" text and
 * checks that this is the only text it shows. composePill is shared with the second pill's test.
 */
package app.drawer.overlay

import android.view.ViewGroup
import androidx.compose.runtime.*
import androidx.compose.ui.platform.ComposeView
import com.syrino.android.*
import org.junit.Assert.assertEquals
import org.junit.Test

/** Composes [pill] in the started app and taps it; answers the texts it shows. */
fun composePill(pill: (Int, Composer, Int) -> Unit): List<String> {
    val activity = TestApp.start()
    // The pill is called directly with the current composer and 0 for both Int arguments.
    val view = ComposeView(activity).apply { setContent { pill(0, currentComposer, 0) } }
    activity.addContentView(view, ViewGroup.LayoutParams(-1, -2))
    // Idles before the click so the first composition is done and the text can be found.
    TestApp.idle()
    TestApp.composeClick(view, "More activity")
    return TestApp.composeTexts(view)
}

class ListIndicatorOverlayPillFirstTest : AppTest() {
    @Test
    fun showsTheMoreActivityPill() = assertEquals(listOf("More activity"), composePill(ListIndicatorOverlayPillFirst.INSTANCE::invoke))
}
