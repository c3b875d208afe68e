package live.broadcast

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.data.models.Event
import com.syrino.android.models.utils.UrlUtil
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.features.onboarding.internal.models.constants.InternalOnboardingStrategy
import com.syrino.android.features.onboarding.internal.screens.InternalNonpaidPlanBuyFragmentModel
import java.io.Serializable

/**
 * Takes a command's answer about [target]; kind 14: the event's export, opened as its calendar file; kind 11: the
 * network, loaded again after its plan was gone, and onboarding starts over at plan selection.
 */
class NetworkSuccessCallback<T : Any>(val target: Any, val kind: Int) : MNConsumer<T>, Serializable {
    override fun acceptThrows(arg: T) {
        LoadingDialog.close()
        if (kind == 14) UrlUtil.handleUrl((arg as Event).exportUrl)
        if (kind == 11) (target as InternalNonpaidPlanBuyFragmentModel).beginStrategy(InternalOnboardingStrategy.LAUNCH_INTERNAL_ONBOARDING)
    }
}
