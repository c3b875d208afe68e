/*
 * Runs one of four deferred jobs picked by kind, casting the untyped primary and secondary values
 * to the types that kind needs, so a mismatched pair fails with ClassCastException only when
 * invoked. Kind 0 refreshes membership status for the current bundle id, 1 runs a web fragment's
 * pending action or a fallback, 2 opens a deep link, and any other kind counts down pending async
 * work.
 */
package app.onboarding.membership

import app.actions.AssetUploadCallback
import app.webui.callbacks.WebResultHandler
import live.broadcast.ChangeCallback

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.navigation.deeplink.DeepLinkManager
import com.syrino.android.extensions.isNull
import com.syrino.android.features.onboarding.internal.InternalOnboarding
import com.syrino.android.features.onboarding.internal.screens.user.membershipstatus.InternalMembershipStatusFragmentModel
import com.syrino.android.features.webui.screens.WebFragment
import com.syrino.android.presenters.utils.SubscriptionHandler

import java.util.concurrent.atomic.AtomicInteger

import timber.log.Timber

/**
 * A `Function0<Unit>` whose [kind] selects the work done with [primary] and [secondary].
 */
class OnboardingDispatch(
    private val primary: Any?,
    private val secondary: Any?,
    private val kind: Int
) : Function0<Unit> {

    override fun invoke(): Unit {
        when (kind) {
        0 -> {
                InternalOnboarding.membershipStatus
                    .refreshMembershipStatus(primary as SubscriptionHandler, InternalOnboarding.paymentInfo.bundle.id, MembershipStatusAction(secondary as InternalMembershipStatusFragmentModel, 17), ChangeCallback(24))
            }
        1 -> {
                val webFragment = primary as WebFragment
                // A pending action runs once and is then cleared, so the next invoke with no new
                // action uses the secondary fallback.
                if (webFragment.pendingAction.isNull) {
                    MNCallback.safeInvoke(secondary as MNAction)
                } else {
                    webFragment.pendingAction?.run()
                    webFragment.pendingAction = null
                }
            }
        2 -> {
                DeepLinkManager.handleLink(primary as String, allowChooser = true, WebResultHandler(secondary as WebFragment, 1))
            }
            else -> {
                // Fires the callback once the last pending operation has finished.
                if ((primary as AtomicInteger).decrementAndGet() <= 0) {
                    // With the counter set to 3, the first two calls leave 2 and 1 and do nothing,
                    // and the third reaches 0, logs and fires the callback.
                    Timber.d("All async operations completed.")
                    MNCallback.safeInvoke(secondary as AssetUploadCallback)
                }
            }
        }
    }
}
