package com.syrino.android.features.onboarding.external.screens

import android.view.View
import com.syrino.android.R
import com.syrino.android.ui.fragments.MBFragment

/** The step that picks a plan; its body can be kept from taking touches while a choice is sent. */
class ExternalPlanSelectionFragment : MBFragment(R.string.onboarding_plan_selection) {
    fun toggleBodyTouchIntercept(intercept: Boolean) = body.setOnTouchListener(if (intercept) View.OnTouchListener { _, _ -> true } else null)
}
