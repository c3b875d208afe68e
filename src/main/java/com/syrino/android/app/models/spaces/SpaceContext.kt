package com.syrino.android.app.models.spaces

import app.callbacks.actions.CompletionConsumer
import app.listeners.ForwardingConsumer
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.constants.TitleColorStyle
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.features.flexspaces.data.SpaceFeature
import java.io.Serializable

/** The colours a space's screens are drawn in, and the features it has on. */
class SpaceContext(val theme: Theme, val features: List<SpaceFeature> = emptyList(), val spaceId: Long = 0) : Serializable {
    fun join(handler: SubscriptionHandler, onSuccess: MNAction, onError: MNConsumer<CommandError>) =
        NetworkPresenter.joinFlexSpace(handler, spaceId, CompletionConsumer(24, onSuccess) as MNConsumer<Any?>, ForwardingConsumer(22, onError as MNConsumer<Any?>))

    class Theme(val headerColor: Int, val titleColorStyle: TitleColorStyle) : Serializable
}
