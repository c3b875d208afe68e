/*
 * Checks a member profile that adds a second body child once similarities load, showing the
 * introduction, a badge and the similarity. Also checks SimilaritiesContainer in its empty and
 * failed states.
 */
package com.syrino.android.features.profile.screens

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.syrino.android.*
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.features.profile.models.SimilaritiesState
import org.junit.Assert.assertEquals
import org.junit.Test

class SimilaritiesLoadingContentTest : AppTest.Started() {
    @Test
    fun showsTheMembersIntroductionBadgeAndSimilarities() {
        val profile = ProfileFragment.create(2).also(FragmentNavigator::showFragment)
        val similarity = "You both joined Makers Circle in its first year"
        // The body has two children only after similarities arrive, so the await also covers the
        // second child existing before it is read.
        await("similarities") { profile.body.childCount == 2 && similarity in composeTexts(profile.body.getChildAt(1)) }
        assertEquals(listOf("I build furniture from old boats.", "Mentor", similarity), composeTexts(profile.body.getChildAt(1)))
    }

    @Test
    fun asksForSimilaritiesWhileShowingDotsAndRetriesAfterAFailure() {
        fun show(state: SimilaritiesState) = ComposeView(activity).apply {
            setContent { SimilaritiesContainer(state) }
            activity.addContentView(this, ViewGroup.LayoutParams(-1, -2))
            idle()
        }
        var calls = 0
        assertEquals(listOf("•••"), composeTexts(show(SimilaritiesState.Empty { calls++ })))
        composeClick(show(SimilaritiesState.Failed { calls += 10 }), "Try again")
        // Empty runs its callback once while showing dots (adding 1), and Try again runs Failed's
        // callback once (adding 10), giving 11; any other count means a request was missed or
        // repeated.
        assertEquals(11, calls)
    }
}
