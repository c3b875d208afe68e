package composer

import com.syrino.android.TestApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ComposerToolbarOptionMenuProviderTest {
    @Test
    fun opensTheMenuAndUndoes() {
        var undone = 0
        val menu = composerToolbar().optionMenu.apply { model.onUndoClick = com.syrino.android.app.callbacks.MNAction { undone++ } }
        menu.toggle()
        val item = (menu.rootView as android.view.ViewGroup).getChildAt(0) as android.widget.TextView
        assertEquals(listOf(true, "Undo"), listOf(menu.isOpen, item.text.toString()))
        item.performClick()
        menu.toggle()
        assertEquals(listOf(false, 1), listOf(menu.isOpen, undone))
    }
}
