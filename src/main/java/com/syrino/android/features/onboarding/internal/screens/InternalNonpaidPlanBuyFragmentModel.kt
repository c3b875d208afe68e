/*
 * Gives the no-payment step the shared navigator, read anew on each access, and handleBundleError,
 * which shows the error in a dialog and passes onDismiss to the dialog helper.
 */
package com.syrino.android.features.onboarding.internal.screens

import com.syrino.android.features.onboarding.internal.InternalOnboarding
import com.syrino.android.features.onboarding.internal.models.constants.InternalOnboardingStrategy

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.network.CommandError
import com.syrino.android.ui.fragments.MBFragment
import com.syrino.android.ui.utils.DialogUtil

class InternalNonpaidPlanBuyFragmentModel {
    val strategy get() = InternalOnboarding.navigator

    fun beginStrategy(strategy: InternalOnboardingStrategy) = this.strategy.beginStrategy(strategy)

    fun handleBundleError(error: CommandError, fragment: MBFragment, onDismiss: MNAction) = DialogUtil.showError(error, onDismiss)
}
