/*
 * Walks an onboarding strategy's ordered step list, keeping the list, the position in it and the
 * strategy. A begin method picks the strategy and the starting step. show then maps the step id to
 * a fragment, or to a generic titled step fragment, displays it and ties the system Back button to
 * goBack while that fragment lives. goForward and goBack move the position and keep the inherited
 * currentScreen value in step with it. beginLaunch only sets up the launch strategy and shows
 * nothing.
 */
package com.syrino.android.features.onboarding

import androidx.activity.addCallback
import app.events.callbacks.DispatchAction
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.contexts.MBApplication
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.features.onboarding.external.screens.ExternalNetworkCategoryFragment
import com.syrino.android.features.onboarding.external.screens.ExternalNetworkNameFragment
import com.syrino.android.features.onboarding.external.screens.ExternalPlanSelectionFragment
import com.syrino.android.features.onboarding.external.screens.SplashChooserTransitionFragment
import com.syrino.android.features.onboarding.external.screens.user.profile.ExternalAccountManagementFragment
import com.syrino.android.features.onboarding.internal.screens.InternalCancelProgressFragment
import com.syrino.android.features.onboarding.internal.screens.InternalPaymentFragment
import com.syrino.android.features.onboarding.internal.screens.InternalPlanSelectionFragment
import com.syrino.android.features.onboarding.internal.screens.user.membershipstatus.InternalMembershipStatusFragment
import com.syrino.android.features.onboarding.internal.screens.user.questions.InternalScreeningQuestionsFragment
import com.syrino.android.features.onboarding.internal.models.constants.InternalOnboardingStrategy
import com.syrino.android.features.web3.screens.internal.InternalSelectWalletFragment
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingScreen
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingStrategy
import com.syrino.android.features.onboarding.external.strategy.BaseExternalStrategy

/** Runs an onboarding strategy: its steps one after another, each a screen on the navigator's back stack. */
class OnboardingNavigator : BaseExternalStrategy() {
    /**
     * Step ids are string resource ids; show matches on them, and the same id becomes the title of
     * the fallback step fragment.
     */
    private var steps: List<Int> = emptyList()
    /**
     * Position in steps; the methods here keep it between 0 and lastIndex whenever steps is not
     * empty.
     */
    private var index = 0
    /**
     * Read by show to choose between screens that share a step id; only the begin methods set it.
     */
    var strategyType: OnboardingStrategy? = null
        private set

    /**
     * Null before any strategy is begun or when steps is empty, because getOrNull returns null
     * instead of throwing.
     */
    val currentScreenType get() = steps.getOrNull(index)

    /** Starts onboarding over at the launch's first step, the splash that the boot shows. */
    fun beginLaunch() = ExternalOnboardingStrategy.LAUNCH_MULTI_TENANT.let {
        // Unlike the other begin methods this doesn't call show, so no fragment is pushed and
        // currentScreen is left as it was.
        strategyType = it
        steps = it.steps
        index = 0
    }

    /**
     * Starts the strategy at the given step id; a step the strategy lacks, and the default 0, both
     * start at the first step.
     */
    fun beginStrategy(strategy: OnboardingStrategy, step: Int = 0) {
        strategyType = strategy
        steps = strategy.steps
        // Example: steps [A, B, C] with step B give index 1, while an id not in the list gives -1,
        // raised to 0.
        index = steps.indexOf(step).coerceAtLeast(0)
        show()
    }

    /**
     * Same as the overload above, except that the step id comes from the ExternalOnboardingScreen.
     */
    fun beginStrategy(strategy: OnboardingStrategy, screen: ExternalOnboardingScreen) {
        strategyType = strategy
        steps = strategy.steps
        index = steps.indexOf(screen.step).coerceAtLeast(0)
        show()
    }

    /**
     * Runs the given step first and then the rest of the strategy in its own order, whether or not
     * the strategy contains that step.
     */
    fun beginBypassStrategy(strategy: OnboardingStrategy, step: Int) {
        strategyType = strategy
        // Example: steps [A, B, C] with step C give [C, A, B], and D, not in the list, gives [D,
        // A, B, C]; minus drops only the first occurrence of the step.
        steps = listOf(step) + (strategy.steps - step)
        index = 0
        show()
    }

    /** The way through onboarding being run: this navigator's steps. */
    val currentStrategy get() = this

    /**
     * Restarts at the first step of the completion strategy and shows it.
     */
    fun beginCompletion() = beginStrategy(ExternalOnboardingStrategy.COMPLETION)

    fun goForward() {
        // At the last step nothing happens: the index stays put and no screen is shown.
        if (index < steps.lastIndex) {
            index++
            show()
        }
    }

    /** Steps back: [pop] takes the step's screen away; back at the first step, no step is under way. */
    fun goBack(pop: MNAction = DispatchAction(15)) {
        // Example with [A, B, C]: from index 2 this moves to 1 and sets currentScreen to B; from
        // index 1 it moves to 0 and sets it to 0, not A; at index 0 it stays and sets 0.
        if (index > 0) index--
        currentScreen.value = if (index > 0) steps[index] else 0
        // Runs in every case, even at index 0 where the position doesn't move; goBack itself shows
        // no fragment.
        pop.run()
    }

    /** Shows the step's screen, whose Back steps back here. */
    private fun show() {
        // Throws when steps is empty, so a strategy must have at least one step before show runs.
        val step = steps[index]
        // Set before any fragment is built, so it holds the step id whichever branch below is
        // taken.
        currentScreen.value = step
        // Any step id not named here yields null, which the elvis operator turns into a generic
        // step fragment titled with that id.
        val screen = when (step) {
            // The account step is the splash chooser only in the launch strategy; any other
            // strategy gets account management.
            R.string.onboarding_account -> if (strategyType == ExternalOnboardingStrategy.LAUNCH_MULTI_TENANT) SplashChooserTransitionFragment() else ExternalAccountManagementFragment()
            // Chosen by the strategy's type: any InternalOnboardingStrategy gets the internal
            // screen, and every other strategy gets the external one.
            R.string.onboarding_plan_selection -> if (strategyType is InternalOnboardingStrategy) InternalPlanSelectionFragment() else ExternalPlanSelectionFragment()
            R.string.network_name_title -> ExternalNetworkNameFragment()
            R.string.network_category_title -> ExternalNetworkCategoryFragment()
            R.string.onboarding_payment -> InternalPaymentFragment()
            R.string.onboarding_wallet -> InternalSelectWalletFragment()
            R.string.onboarding_questions -> InternalScreeningQuestionsFragment()
            // Both of these ids lead to the same membership status screen.
            R.string.onboarding_membership_status, R.string.membership_status_title -> InternalMembershipStatusFragment()
            R.string.onboarding_cancel_progress -> InternalCancelProgressFragment()
            else -> null
        } ?: OnboardingStepFragment.create(step)
        FragmentNavigator.showFragment(screen)
        // The fragment is the callback's lifecycle owner, so the callback is removed when that
        // fragment is destroyed; callbacks added later take precedence, so the newest step handles
        // Back.
        MBApplication.mainActivity.onBackPressedDispatcher.addCallback(screen) { goBack() }
    }
}
