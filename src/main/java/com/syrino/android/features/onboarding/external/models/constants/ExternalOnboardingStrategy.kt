/*
 * Lists each way through signed-out onboarding, with the string resources of its steps in the
 * order they are taken. The steps are exposed through OnboardingStrategy, so the navigator can
 * walk any strategy the same way and screens can show a step's title.
 */
package com.syrino.android.features.onboarding.external.models.constants

import com.syrino.android.R
import com.syrino.android.features.onboarding.OnboardingStrategy

/** The ways through signed-out onboarding. */
enum class ExternalOnboardingStrategy(vararg steps: Int) : OnboardingStrategy {
    SIGN_IN(R.string.sign_in_title),
    FORGOT_PASSWORD(R.string.forgot_password_title, R.string.verify_email_sent_title),
    PLAN_MODIFICATION(R.string.onboarding_plan_selection),
    COMPLETION(R.string.onboarding_completion),
    ACCOUNT_MANAGEMENT(R.string.onboarding_account),
    EXTERNAL_GATES(R.string.onboarding_gates),
    PAID_SIGN_UP(R.string.onboarding_plan_selection, R.string.onboarding_payment),
    /**
     * The joinable and nonjoinable access-gated strategies have the same two steps, so their step
     * lists alone don't tell them apart.
     */
    ACCESSGATED_JOINABLE_SIGN_UP(R.string.onboarding_gates, R.string.onboarding_plan_selection),
    ACCESSGATED_NONJOINABLE_SIGN_UP(R.string.onboarding_gates, R.string.onboarding_plan_selection),
    /**
     * Likewise, both non-gated sign-up strategies have the single plan-selection step.
     */
    NONACCESSGATED_JOINABLE_SIGN_UP(R.string.onboarding_plan_selection),
    NONACCESSGATED_NONJOINABLE_SIGN_UP(R.string.onboarding_plan_selection),
    QUESTIONS_GATE(R.string.onboarding_questions),
    PRIVATE_QUESTIONS_AND_APPROVAL(R.string.onboarding_questions, R.string.onboarding_approval),
    PAID_QUESTIONS_AND_APPROVAL(R.string.onboarding_questions, R.string.onboarding_approval, R.string.onboarding_payment),
    MEMBERSHIP_STATUS(R.string.membership_status_title),
    /**
     * Four steps, in the order the launch shows its screens: signed out, account, network name,
     * network category.
     */
    LAUNCH_MULTI_TENANT(R.string.signed_out_title, R.string.onboarding_account, R.string.network_name_title, R.string.network_category_title);

    /**
     * The vararg arrives as an IntArray, and toList turns it into the List the interface declares;
     * for example, FORGOT_PASSWORD gives a list of two entries.
     */
    override val steps = steps.toList()
}
