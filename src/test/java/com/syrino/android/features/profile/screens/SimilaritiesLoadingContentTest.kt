package com.syrino.android.features.profile.screens

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.syrino.android.TestApp
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.contexts.MBApplication
import com.syrino.android.features.profile.models.SimilaritiesState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The profile's supplemental data and similarities: loading, failed with retry, loaded. */
@RunWith(RobolectricTestRunner::class)
class SimilaritiesLoadingContentTest {
    @Test
    fun showsTheMembersIntroductionBadgeAndSimilarities() {
        TestApp.start()
        val profile = ProfileFragment.create(2).also(FragmentNavigator::showFragment)
        val similarity = "You both joined Makers Circle in its first year"
        TestApp.await("similarities") { profile.body.childCount == 2 && similarity in TestApp.composeTexts(profile.body.getChildAt(1)) }
        assertEquals(listOf("Ben Ortiz"), TestApp.bodyTexts())
        assertEquals(listOf("I build furniture from old boats.", "Mentor", similarity), TestApp.composeTexts(profile.body.getChildAt(1)))
    }

    private fun container(state: SimilaritiesState): View = ComposeView(MBApplication.mainActivity).apply {
        setContent { SimilaritiesContainer(state) }
        MBApplication.mainActivity.addContentView(this, ViewGroup.LayoutParams(-1, -2))
        TestApp.idle()
    }

    @Test
    fun asksForSimilaritiesWhileShowingDotsAndRetriesAfterAFailure() {
        TestApp.start()
        var fetches = 0
        assertEquals(listOf("•••"), TestApp.composeTexts(container(SimilaritiesState.Empty { fetches++ })))
        assertEquals(1, fetches)
        var retried = false
        val failed = container(SimilaritiesState.Failed { retried = true })
        TestApp.composeClick(failed, "Try again")
        assertEquals(true, retried)
    }
}
