package com.syrino.android.features.onboarding.internal.models

import com.syrino.android.app.models.strings.MNString
import com.syrino.android.features.onboarding.internal.InternalOnboarding
import com.syrino.android.features.onboarding.internal.component.InternalOnboardingFooterModel
import com.syrino.android.features.onboarding.internal.component.InternalOnboardingHeaderModel
import com.syrino.android.features.onboarding.internal.models.constants.InternalOnboardingScreen
import com.syrino.android.features.onboarding.internal.models.constants.InternalOnboardingStrategy
import com.syrino.android.presenters.utils.SubscriptionHandler

/** An onboarding step shown by [handler]; [screenContainerModel] is set once the step is in its container. */
abstract class BaseInternalOnboardingFragmentModel(val handler: SubscriptionHandler) {
    abstract val screen: InternalOnboardingScreen
    abstract val footerModel: InternalOnboardingFooterModel
    var screenContainerModel: InternalOnboardingContainerModel? = null

    open val headerModel: InternalOnboardingHeaderModel?
        get() = InternalOnboardingHeaderModel(MNString.fromStringRes(screen.title))

    fun beginStrategy(strategy: InternalOnboardingStrategy) = InternalOnboarding.navigator.beginStrategy(strategy)
}
