/*
 * Builds the plan-selection step from its model: a header row, a description, the paid plan's name
 * (or a not-paid text) that opens the plan details, and Back and Next texts. The model is built
 * lazily with this fragment as its handler and a new container model, so the first read of title
 * or of the view creates it.
 */
package com.syrino.android.features.onboarding.internal.screens

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.syrino.android.R
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.features.payments.screens.InternalPlanAboutFragment
import com.syrino.android.features.onboarding.internal.models.InternalOnboardingContainerModel
import com.syrino.android.stubs.BillingService
import com.syrino.android.ui.fragments.MBFragment

/** The onboarding step where a network's host picks a plan; what is paid comes from billing. */
class InternalPlanSelectionFragment : MBFragment() {
    val model by lazy { InternalPlanSelectionFragmentModel(this).apply { screenContainerModel = InternalOnboardingContainerModel() } }

    /**
     * Needs the model's header to be non-null, or this throws.
     */
    override val title get() = model.headerModel!!.title

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val width = model.headerContainerViewModel.columnWidth.toFloat()
        body.addView(LinearLayout(context).apply {
            // With a column width of 2, weightSum is 3 and the subtitle takes two thirds of the
            // row, leaving one third empty.
            weightSum = width + 1
            // The header's subtitle must be set, or this throws; -2 makes the height wrap its
            // content.
            addView(TextView(context).apply { text = model.headerModel!!.subTitle!!.get(context) }, LinearLayout.LayoutParams(0, -2, width))
        })
        addText(model.descriptionText.get(this))
        addText(BillingService.paidPlan ?: getString(R.string.plan_unpaid)).setOnClickListener { InternalPlanAboutFragment.create(Network.current(), null).show() }
        addText(getString(R.string.back)).setOnClickListener { model.footerModel.onBackClickHandler() }
        if (model.footerModel.nextButtonVisible) addText(getString(R.string.next))
    }

    /**
     * Enables or disables all of the body's children at once.
     */
    fun toggleBodyTouchIntercept(intercept: Boolean) = (0 until body.childCount).forEach { body.getChildAt(it).isEnabled = !intercept }
}
