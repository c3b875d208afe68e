package composer

import android.app.AlertDialog
import android.content.DialogInterface
import com.syrino.android.TestApp
import com.syrino.android.features.content.composer.adapters.MentionMemberAdapter
import com.syrino.android.features.content.composer.toolbar.ComposerToolbarComponent
import com.syrino.android.models.global.CoachmarksModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ComposerToolbarProviderTest {
    @Test
    fun showsTheHashtagTipOnceAndFindsMembersToMention() {
        var hashtags = 0
        val toolbar = composerToolbar({ hashtags++ }, tipShown = false)
        val tip = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(listOf("Add hashtags", "Tap # to tag your post so members can find it.", true),
            listOf(shadowOf(tip).title, shadowOf(tip).message, CoachmarksModel.isCoachmarkShown(ComposerToolbarComponent.HASHTAG_TIP)))
        tip.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val mentions = toolbar.mentionAdapter as MentionMemberAdapter
        mentions.search("cle")
        TestApp.await { mentions.rows == listOf("Cleo Park") }
        assertEquals(1, hashtags)
    }
}
