/*
 * Tests the avatar bar's RecyclerView in a started app. The bar is created, attached and laid out
 * once per test, and rows reads each child through its item binding.
 */
package app.ui.lambdas

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syrino.android.*
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.data.json.ListData
import com.syrino.android.data.models.shared.Avatar
import com.syrino.android.databinding.ComponentAvatarBarItemBinding
import com.syrino.android.ui.components.*
import org.junit.Assert.assertEquals
import org.junit.Test

class AvatarBarAdapterTest : AppTest.Started() {
    private var seeMore = 0
    private val model = AvatarBarModel(ListData(listOf(Avatar(2, "Ben", "Ortiz"), Avatar(3, "Cleo", "Park"))), true, true)
        .apply { onSeeMoreClick = MNAction { seeMore++ } }
    private val bar = activity.findViewById<ViewGroup>(android.R.id.content).let {
        (AvatarBarComponent(model).createView(it) as RecyclerView).also { bar -> it.addView(bar); idle() }
    }

    private fun rows() = (0 until bar.childCount).map { ComponentAvatarBarItemBinding.bind(bar.getChildAt(it)) }

    @Test
    fun showsTheAvatarsAndNamesThenSeeMoreOrOneLoadingRow() {
        // Each row reads as initials, first name, last name and whether the see-more icon shows.
        // The extra third row is the see-more row, with empty texts and the icon shown.
        assertEquals(listOf("BO Ben Ortiz false", "CP Cleo Park false", "   true"),
            rows().map { "${it.avatar.text} ${it.firstNameTextview.text} ${it.lastNameTextview.text} ${it.seeMoreIcon.isShown}" })
        // Once the model is busy and marked dirty, the next layout replaces every row with a
        // single ProgressBar.
        model.isBusy = true
        model.markDirty()
        idle()
        assertEquals(listOf("ProgressBar"), (0 until bar.childCount).map { bar.getChildAt(it).javaClass.simpleName })
    }

    @Test
    fun anAvatarOpensTheProfileAndSeeMoreSignalsTheBar() {
        rows()[2].seeMoreIcon.performClick()
        rows()[2].avatar.performClick()
        // Both taps on the see-more row, on its icon and on its avatar, reach onSeeMoreClick, so
        // the count is 2.
        assertEquals(2, seeMore)
        rows()[0].avatar.performClick()
        await("profile") { title() == "Profile" && bodyTexts().firstOrNull() == "Ben Ortiz" }
    }
}
