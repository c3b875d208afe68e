/*
 * Base for an onboarding step's model: subclasses name their screen and footer, and by default the
 * header's title is the string of the screen's title. The navigation helpers forward to the shared
 * InternalOnboarding navigator, so steps built on this class move one shared flow.
 */
package com.syrino.android.features.onboarding.internal.models

import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.data.json.user.InviteRequestUpdateData
import com.syrino.android.features.onboarding.internal.InternalOnboarding
import com.syrino.android.features.onboarding.internal.component.InternalOnboardingFooterModel
import com.syrino.android.features.onboarding.internal.component.InternalOnboardingHeaderModel
import com.syrino.android.features.onboarding.internal.models.constants.InternalOnboardingScreen
import com.syrino.android.features.onboarding.internal.models.constants.InternalOnboardingStrategy
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.utils.DialogUtil

/** An onboarding step shown by [handler]; [screenContainerModel] is set once the step is in its container. */
abstract class BaseInternalOnboardingFragmentModel(val handler: SubscriptionHandler) {
    abstract val screen: InternalOnboardingScreen
    abstract val footerModel: InternalOnboardingFooterModel
    var screenContainerModel: InternalOnboardingContainerModel? = null

    /**
     * Builds a new header model on each read, with no subtitle; a subclass may override it or
     * return null.
     */
    open val headerModel: InternalOnboardingHeaderModel?
        get() = InternalOnboardingHeaderModel(MNString.fromStringRes(screen.title))

    fun beginStrategy(strategy: InternalOnboardingStrategy) = InternalOnboarding.navigator.beginStrategy(strategy)

    /**
     * An accepted invite request moves the flow on to its next step.
     */
    fun onInviteRequestAccepted(data: InviteRequestUpdateData) = InternalOnboarding.navigator.goForward()

    /**
     * A rejected one shows an error dialog and leaves the flow where it is.
     */
    fun onInviteRequestRejected() = DialogUtil.showError(R.string.invite_request_rejected)
}
