package com.syrino.android.features.onboarding.internal.screens

import android.widget.Button
import android.widget.LinearLayout
import com.syrino.android.TestApp
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.navigation.bottom.MainFragment
import com.syrino.android.features.onboarding.internal.models.constants.InternalOnboardingScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InternalPlanSelectionFragmentModelTest {
    @Test
    fun showsThePlanStepUnpaidWithBackOnly() {
        TestApp.start()
        val screen = InternalPlanSelectionFragment().also(FragmentNavigator::showFragment)
        assertEquals(InternalOnboardingScreen.PLAN_SELECTION, screen.model.screen)
        assertEquals("Choose your plan", TestApp.title())
        assertEquals(listOf("You can change your plan at any time.", "No paid plan yet", "Back"), TestApp.bodyTexts())
        val header = screen.body.getChildAt(0) as LinearLayout
        assertEquals("Pick what your community needs", (header.getChildAt(0) as android.widget.TextView).text)
        assertEquals(2f, (header.getChildAt(0).layoutParams as LinearLayout.LayoutParams).weight)
        (screen.body.getChildAt(3) as Button).performClick()
        TestApp.idle()
        assertTrue(FragmentNavigator.currentFragmentNonDialog is MainFragment)
    }
}
