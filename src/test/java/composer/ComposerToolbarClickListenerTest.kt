package composer

import android.app.AlertDialog
import android.content.DialogInterface.*
import android.view.ViewGroup
import com.syrino.android.TestApp
import com.syrino.android.app.analytics.AnalyticsContext
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.content.composer.toolbar.*
import com.syrino.android.models.global.CoachmarksModel
import com.syrino.android.stubs.AnalyticsService
import com.syrino.android.stubs.ApiServer
import com.syrino.android.ui.fragments.MBFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** A toolbar in a screen of the started app; [tipShown] hides the hashtag tip. */
fun composerToolbar(onHashtag: MNAction? = null, tipShown: Boolean = true): ComposerToolbarComponent {
    TestApp.start()
    if (tipShown) CoachmarksModel.markCoachmarkShown(ComposerToolbarComponent.HASHTAG_TIP)
    val screen = TestApp.show(MBFragment()).also { TestApp.idle() }
    return ComposerToolbarComponent(ComposerToolbarComponentModel(analyticsContext = AnalyticsContext(screenName = "composer"), onHashtagButtonClicked = onHashtag), screen)
        .also { screen.body.addView(it.createView(screen.body)); TestApp.idle() }
}

/** Taps toolbar button [n]. */
fun ComposerToolbarComponent.click(n: Int) {
    ((rootView as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(n).let { (it as? android.widget.FrameLayout)?.getChildAt(0) ?: it }.performClick()
    TestApp.idle()
}

@RunWith(RobolectricTestRunner::class)
class ComposerToolbarClickListenerTest {
    @Test
    fun attachesAsksBeforeReplacingCountsHashtagsAndOpensTheMenu() {
        var hashtags = 0
        val toolbar = composerToolbar({ hashtags++ })
        val attachment = { toolbar.rootView.findViewById<android.widget.TextView>(com.syrino.android.R.id.composer_attachment).text.toString() }
        val answer = { button: Int -> (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick(); TestApp.idle() }
        toolbar.click(2)
        toolbar.click(3)
        answer(BUTTON_POSITIVE)
        toolbar.click(0)
        answer(BUTTON_NEGATIVE)
        assertEquals("Poll", attachment())
        toolbar.click(4)
        answer(BUTTON_POSITIVE)
        toolbar.click(1)
        toolbar.click(5)
        assertEquals(listOf("Photo", 1, "composer", true), listOf(attachment(), hashtags,
            AnalyticsService.events.last { it.name == "hashtag prompt click" }.properties["label"], toolbar.optionMenu.isOpen))
        toolbar.click(6)
        TestApp.await { ApiServer.items("posts").any { it["attachment_type"]?.asInt == 2 } }
    }
}
