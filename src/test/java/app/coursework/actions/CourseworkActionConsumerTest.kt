/*
 * Tests CourseworkActionConsumer, built from a coursework composite and an integer kind, which
 * accepts a card model. The kinds open the quiz, complete the lesson on the stub server, navigate
 * to the next content item with a busy label, and ask to enable course notifications. Outcomes are
 * checked through screen titles, card state, dialogs and server records.
 */
package app.coursework.actions

import android.widget.*
import com.syrino.android.*
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.data.json.CourseContentTinyData
import com.syrino.android.features.feed.components.coursework.*
import com.syrino.android.stubs.ApiServer
import com.syrino.android.ui.dialogs.compose.SmallDialog
import org.junit.Assert.assertEquals
import org.junit.Test

class CourseworkActionConsumerTest : AppTest.Started() {
    private fun composite(post: Long, next: Long = 302) =
        CourseworkComposite(CourseworkCompositeModel(FlexSpace(20, "Woodworking 101"), post, CourseContentTinyData(60, "quiz"), CourseContentTinyData(next)))
    /**
     * The value defaults to the complete card's model, which is what most kinds receive.
     */
    private fun run(c: CourseworkComposite, kind: Int, value: Any = c.completeCard.model) = CourseworkActionConsumer(c, kind).accept(value).also { idle() }
    private fun completed(id: Long) = ApiServer.items("posts").first { it["id"].asLong == id }["completed"]?.asBoolean

    @Test
    fun opensTheQuizAndCompletesTheLesson() {
        // Kinds 0 and 7 both open the quiz screen.
        assertEquals(listOf("Quiz", "Quiz"), listOf(0, 7).map { run(composite(301), it); title() })
        val lessons = listOf(composite(301), composite(999))
        lessons.forEach { run(it, 1) }
        // Kind 1 on post 301 disables the complete card once the server marks the post completed.
        // For the unknown post 999 the server error is shown as a dialog.
        await("completion") { !lessons[0].completeCard.model.isEnabled && dialogMessage() == "No posts 999" }
        assertEquals(listOf(true), listOf(completed(301)))
    }

    @Test
    fun opensTheNextItemOrShowsWhyNot() {
        val seen = listOf(302L, 999L).map { next ->
            val c = composite(301, next)
            // The card's view is created before the run, so its text can be read while navigation
            // is still in progress.
            val card = c.postNavigationCard.createView(FrameLayout(activity)) as TextView
            run(c, 2, c.postNavigationCard.model)
            // Right after the run the card shows "…", and it returns to "Next" once navigation
            // finishes.
            val busy = card.text.toString()
            await("navigation") { card.text == "Next" }
            listOf(busy, title(), dialogMessage())
        }
        // Next item 302 opens the post with no dialog. Next item 999 shows the server error, and
        // the title read is still "Post".
        assertEquals(listOf(listOf("…", "Post", null), listOf("…", "Post", "No posts 999")), seen)
    }

    @Test
    fun asksToAllowCourseNotifications() {
        val enabled = { ApiServer.items("notification_settings").single()["enabled"].asBoolean }
        // The dialog is shown twice. "Maybe later" leaves the setting disabled, and only the
        // "Allow" press on the second pass enables it.
        listOf("Maybe later", "Allow").forEach { button ->
            run(composite(301), 3)
            val dialog = FragmentNavigator.findFragment(SmallDialog::class.java)!!.requireView()
            assertEquals(listOf("Get notified about Woodworking 101", "Makers Circle will tell you when new lessons are out.", "Maybe later", "Allow"),
                composeTexts(dialog))
            assertEquals(false, enabled())
            composeClick(dialog, button)
        }
        await("allowed", enabled)
    }
}
