/*
 * Shows the internal plan selection step and checks its title, its body row texts and the
 * subtitle's weight, then clicks body child 3 and expects the main screen.
 */
package com.syrino.android.features.onboarding.internal.screens

import android.widget.LinearLayout
import com.syrino.android.*
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.navigation.bottom.MainFragment
import org.junit.Assert.*
import org.junit.Test

class InternalPlanSelectionFragmentModelTest : AppTest.Started() {
    @Test
    fun showsThePlanStepUnpaidWithBackOnly() {
        val screen = InternalPlanSelectionFragment().also(FragmentNavigator::showFragment)
        assertEquals("Choose a plan", title())
        assertEquals(listOf("You can change your plan at any time.", "No paid plan yet", "Back"), bodyTexts())
        // The subtitle is the first child of the LinearLayout at body index 0, so its weight is
        // read from LinearLayout params.
        val subtitle = (screen.body.getChildAt(0) as LinearLayout).getChildAt(0) as android.widget.TextView
        assertEquals("Pick what your community needs", subtitle.text)
        assertEquals(2f, (subtitle.layoutParams as LinearLayout.LayoutParams).weight)
        screen.body.getChildAt(3).performClick()
        idle()
        assertTrue(FragmentNavigator.currentFragmentNonDialog is MainFragment)
    }
}
