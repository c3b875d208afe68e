package app.promo

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.features.onboarding.internal.screens.InternalNonpaidPlanBuyFragmentModel
import com.syrino.android.ui.fragments.MBFragment

/** Takes a failed network load; kind 19: the bundle's [error] that led to it is handled as usual. */
class NetworkErrorHandler(
    val kind: Int,
    val model: InternalNonpaidPlanBuyFragmentModel,
    val error: CommandError,
    val fragment: MBFragment,
    val action: MNAction,
) : MNConsumer<CommandError> {
    override fun acceptThrows(arg: CommandError) {
        if (kind == 19) model.handleBundleError(error, fragment, action)
    }
}
