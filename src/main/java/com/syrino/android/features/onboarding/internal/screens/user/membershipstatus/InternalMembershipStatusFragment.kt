/*
 * Shows where the member stands in joining the bundle being bought: a header with the bundle's
 * name and the screen title, the problem text, a busy indicator and a column of action texts. When
 * the view is created, it asks the model to load the status. The model's handleProblem calls
 * showActions when its handler is this fragment, and showActions fills the column with the actions
 * for that problem. Each action runs a numbered status action or handler against the model.
 */
package com.syrino.android.features.onboarding.internal.screens.user.membershipstatus

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.actions.CallbackDispatcher
import app.onboarding.membership.MembershipProblemHandler
import app.onboarding.membership.MembershipStatusAction
import app.onboarding.membership.OnboardingDispatch
import com.syrino.android.R
import com.syrino.android.app.component.button.ButtonComponent
import com.syrino.android.features.onboarding.internal.InternalOnboarding
import com.syrino.android.features.onboarding.internal.component.InternalOnboardingHeaderComponent
import com.syrino.android.features.onboarding.internal.component.MembershipStatusAtAGlanceComponent
import com.syrino.android.features.onboarding.internal.models.constants.InternalMembershipProblem
import com.syrino.android.features.onboarding.internal.models.constants.InternalMembershipProblem.*
import com.syrino.android.ui.fragments.MBFragment

class InternalMembershipStatusFragment : MBFragment(R.string.onboarding_membership_status) {
    /**
     * The retry lambda reads this same lazy property, and it can only run after the property has
     * been set up, so it reaches this model.
     */
    val model: InternalMembershipStatusFragmentModel by lazy { InternalMembershipStatusFragmentModel(this, { model.refreshStatus() }, CallbackDispatcher(5)) }
    /**
     * Set in onViewCreated; showActions throws if it is called before then.
     */
    private lateinit var actions: LinearLayout

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = InternalOnboarding.paymentInfo.bundle.name
        // The bundle name is whatever the shared payment info holds when the view is created.
        body.addView(InternalOnboardingHeaderComponent(InternalOnboardingHeaderComponent.Model(bundle, getString(model.screen.title), "")).createView(body))
        body.addView(MembershipStatusAtAGlanceComponent(model.problemText).createView(body))
        body.addView(ButtonComponent(model.progressView).createView(body))
        actions = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }.also(body::addView)
        // Loading starts only after the actions column exists, because the results end in
        // showActions.
        model.refreshStatus()
    }

    fun showActions(problem: InternalMembershipProblem) {
        // Clearing first keeps a repeated call from stacking actions left from an earlier problem.
        actions.removeAllViews()
        val m = model
        // Adds one clickable text to the column per call, in call order.
        fun act(text: Int, onClick: () -> Unit) = actions.addView(TextView(context).apply { setText(text); setOnClickListener { onClick() } })
        // For example, PAID_APPROVAL_PENDING_PAYMENT gives pay, try again, close and then cancel,
        // four texts, while PAID_BUNDLE_ARCHIVED gives only plan selection and close.
        when (problem) {
            PAID_GATELESS_PENDING_PAYMENT, PAID_APPROVAL_PENDING_PAYMENT -> {
                act(R.string.membership_pay) { MembershipStatusAction(m, 15).run() }
                act(R.string.try_again) { MembershipStatusAction(m, 2).run() }
                act(R.string.close) { MembershipStatusAction(m, 12).run() }
            }
            PAID_QUESTIONS_PENDING_PAYMENT, QUESTIONS_AND_APPROVAL_PENDING_PAYMENT -> {
                act(R.string.membership_pay) { MembershipStatusAction(m, 16).run() }
                act(R.string.try_again) { MembershipStatusAction(m, 3).run() }
            }
            PAID_QUESTIONS_UNANSWERED, PAID_QUESTIONS_AND_APPROVAL_UNANSWERED -> {
                act(R.string.onboarding_gates) { MembershipStatusAction(m, 0).run() }
                act(R.string.try_again) { MembershipStatusAction(m, 1).run() }
            }
            // This is the only case that goes through OnboardingDispatch with the fragment and
            // model instead of a status action.
            PAID_APPROVAL_PENDING -> act(R.string.membership_check) { OnboardingDispatch(this, m, 0)() }
            PAID_QUESTIONS_AND_APPROVAL_PENDING -> {
                act(R.string.membership_check) { MembershipStatusAction(m, 8).run() }
                act(R.string.try_again) { MembershipStatusAction(m, 4).run() }
            }
            PAID_APPROVAL_DENIED, PAID_QUESTIONS_AND_APPROVAL_DENIED -> {
                act(R.string.onboarding_plan_selection) { MembershipStatusAction(m, 7).run() }
                act(R.string.try_again) { MembershipStatusAction(m, 5).run() }
                act(R.string.close) { MembershipStatusAction(m, 13).run() }
            }
            PAID_BUNDLE_UNAVAILABLE -> {
                act(R.string.onboarding_plan_selection) { MembershipStatusAction(m, 9).run() }
                act(R.string.try_again) { MembershipStatusAction(m, 6).run() }
            }
            PAID_BUNDLE_ARCHIVED -> {
                act(R.string.onboarding_plan_selection) { MembershipStatusAction(m, 10).run() }
                act(R.string.close) { MembershipStatusAction(m, 14).run() }
            }
            STARTING_NEW_INTERNAL_ONBOARDING_SESSION -> act(R.string.next) { MembershipStatusAction(m, 11).run() }
            // UNKNOWN is the starting problem of the shared status, and it offers only try again.
            UNKNOWN -> act(R.string.try_again) { MembershipStatusAction(m, 18).run() }
        }
        // A joining that waits on the member or the hosts can be dropped.
        if (problem.name.contains("PENDING")) act(R.string.onboarding_cancel_progress) { MembershipProblemHandler(m, 0).accept(null) }
    }
}
