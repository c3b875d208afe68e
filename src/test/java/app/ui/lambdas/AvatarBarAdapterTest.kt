package app.ui.lambdas

import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.syrino.android.TestApp
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.data.json.ListData
import com.syrino.android.data.models.shared.Avatar
import com.syrino.android.databinding.ComponentAvatarBarItemBinding
import com.syrino.android.ui.components.AvatarBarComponent
import com.syrino.android.ui.components.AvatarBarModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AvatarBarAdapterTest {
    private val activity = TestApp.start()
    private var seeMore = 0
    private val model = AvatarBarModel(ListData(listOf(Avatar(2, "Ben", "Ortiz"), Avatar(3, "Cleo", "Park"))), showSeeMore = true, showFullName = true)
        .apply { onSeeMoreClick = MNAction { seeMore++ } }
    private val bar = activity.findViewById<ViewGroup>(android.R.id.content).let { content ->
        (AvatarBarComponent(model).createView(content) as RecyclerView).also { content.addView(it); TestApp.idle() }
    }

    private fun rows() = (0 until bar.childCount).map { ComponentAvatarBarItemBinding.bind(bar.getChildAt(it)) }

    @Test
    fun showsTheAvatarsWithTheirNamesThenSeeMore() {
        assertEquals(listOf("BO", "CP", ""), rows().map { it.avatar.text.toString() })
        assertEquals(listOf("Ben", "Cleo", ""), rows().map { it.firstNameTextview.text.toString() })
        assertEquals(listOf(false, false, true), rows().map { it.seeMoreIcon.isShown })
    }

    @Test
    fun showsOneLoadingRowWhileBusy() {
        model.isBusy = true
        model.markDirty()
        TestApp.idle()
        assertTrue(bar.getChildAt(0) is ProgressBar && bar.childCount == 1)
    }

    @Test
    fun anAvatarOpensTheProfileAndSeeMoreSignalsTheBar() {
        rows()[2].seeMoreIcon.performClick()
        rows()[2].avatar.performClick()
        assertEquals(2, seeMore)
        rows()[0].avatar.performClick()
        TestApp.await("profile") { TestApp.title() == "Profile" && TestApp.bodyTexts().firstOrNull() == "Ben Ortiz" }
    }
}
