package com.syrino.android.features.onboarding.internal.screens

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import com.syrino.android.R
import com.syrino.android.features.onboarding.internal.models.InternalOnboardingContainerModel
import com.syrino.android.stubs.BillingService
import com.syrino.android.ui.fragments.MBFragment

/** The onboarding step where a network's host picks a plan; what is paid comes from billing. */
class InternalPlanSelectionFragment : MBFragment() {
    val model by lazy { InternalPlanSelectionFragmentModel(this).also { it.screenContainerModel = InternalOnboardingContainerModel() } }

    override val title get() = model.headerModel!!.title

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val header = LinearLayout(requireContext())
        header.addView(TextView(requireContext()).apply { text = model.headerModel!!.subTitle!!.get(this@InternalPlanSelectionFragment) },
            LinearLayout.LayoutParams(0, -2, model.headerContainerViewModel.columnWidth.toFloat()))
        header.addView(Space(requireContext()), LinearLayout.LayoutParams(0, 0, 1f))
        body.addView(header)
        addText(model.descriptionText.get(this))
        addText(BillingService.paidPlan ?: getString(R.string.plan_unpaid))
        body.addView(Button(requireContext()).apply {
            setText(R.string.back)
            setOnClickListener { model.footerModel.onBackClickHandler() }
        })
        if (model.footerModel.nextButtonVisible) body.addView(Button(requireContext()).apply { setText(R.string.next) })
    }
}
