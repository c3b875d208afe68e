/*
 * Builds a composer toolbar inside an MBFragment and clicks its buttons by position, answering the
 * AlertDialogs that some clicks raise. It then checks the attachment label, the hashtag callback
 * count, analytics, the option menu and the mention search. The hashtag tip is marked shown
 * beforehand unless a test asks otherwise, because an unmarked tip opens its dialog when the
 * toolbar is built. Clicks idle the looper, so each dialog exists before answer reads the latest
 * one.
 */
package composer

import android.app.AlertDialog
import android.content.DialogInterface.*
import android.view.ViewGroup
import android.widget.*
import com.syrino.android.*
import com.syrino.android.app.analytics.AnalyticsContext
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.content.composer.adapters.MentionMemberAdapter
import com.syrino.android.features.content.composer.toolbar.*
import com.syrino.android.models.global.CoachmarksModel
import com.syrino.android.stubs.*
import com.syrino.android.ui.fragments.MBFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class ComposerToolbarClickListenerTest : AppTest() {
    /**
     * Counts runs of the hashtag action, and in one test runs of the undo action.
     */
    private var ran = 0

    private fun toolbar(tipShown: Boolean = true): ComposerToolbarComponent {
        TestApp.start()
        if (tipShown) CoachmarksModel.markCoachmarkShown(ComposerToolbarComponent.HASHTAG_TIP)
        val screen = show(MBFragment()).also { idle() }
        return ComposerToolbarComponent(ComposerToolbarComponentModel(analyticsContext = AnalyticsContext(screenName = "composer"), onHashtagButtonClicked = MNAction { ran++ }), screen)
            .also { screen.body.addView(it.createView(screen.body)); idle() }
    }

    /**
     * Buttons are children of the root's first child; a button wrapped in a FrameLayout is clicked
     * through its first child.
     */
    private fun ComposerToolbarComponent.click(n: Int) {
        ((rootView as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(n).let { (it as? FrameLayout)?.getChildAt(0) ?: it }.performClick()
        idle()
    }

    private fun answer(button: Int) = (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick().also { idle() }

    @Test
    fun attachesHashtagsMenuAndPost() {
        val toolbar = toolbar()
        val attachment = { toolbar.rootView.findViewById<TextView>(R.id.composer_attachment).text.toString() }
        toolbar.click(2)
        toolbar.click(3)
        answer(BUTTON_POSITIVE)
        toolbar.click(0)
        // Declining the dialog raised after button 0 leaves the attachment reading Poll.
        answer(BUTTON_NEGATIVE)
        assertEquals("Poll", attachment())
        toolbar.click(4)
        answer(BUTTON_POSITIVE)
        toolbar.click(1)
        toolbar.click(5)
        // A ran of 1 shows the hashtag action fired exactly once over these clicks, and the
        // analytics label is the screen name given in AnalyticsContext.
        assertEquals(listOf("Photo", 1, "composer", true), listOf(attachment(), ran,
            AnalyticsService.events.last { it.name == "hashtag prompt click" }.properties["label"], toolbar.optionMenu.isOpen))
    }

    @Test
    fun opensTheMenuAndUndoes() {
        val menu = toolbar().optionMenu.apply { model.onUndoClick = MNAction { ran++ } }
        menu.toggle()
        val item = (menu.rootView as ViewGroup).getChildAt(0) as TextView
        assertEquals("Undo", item.text.toString())
        item.performClick()
        menu.toggle()
        assertEquals(1, ran)
    }

    @Test
    fun hashtagTipAndMentions() {
        val toolbar = toolbar(tipShown = false)
        // Without the pre-marked tip, building the toolbar showed the tip dialog and marked the
        // coachmark as shown.
        val tip = shadowOf(ShadowDialog.getLatestDialog() as AlertDialog)
        assertEquals(listOf("Add hashtags", "Tap # to tag your post so members can find it.", true),
            listOf(tip.title, tip.message, CoachmarksModel.isCoachmarkShown(ComposerToolbarComponent.HASHTAG_TIP)))
        // Confirming the tip runs the hashtag action, giving ran 1; the mention search for "cle"
        // then matches exactly one member.
        answer(BUTTON_POSITIVE)
        val mentions = toolbar.mentionAdapter as MentionMemberAdapter
        mentions.search("cle")
        await { mentions.rows == listOf("Cleo Park") }
        assertEquals(1, ran)
    }
}
