package com.syrino.android.app.navigation.builders

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.app.models.spaces.api.Space
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.Api
import com.syrino.android.app.network.CommandError
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.dialogs.compose.SmallDialog
import com.syrino.android.ui.utils.DialogUtil

/** Loads space [spaceId] and shows its "about" popup: its name and subtitle. */
class SpaceAboutNavigationBuilder(private val spaceId: Long) {
    lateinit var space: Space
    private var onSuccess: MNAction? = null
    private var onError: MNConsumer<in CommandError> = MNConsumer<CommandError>(DialogUtil::showError)

    fun withSuccessHandler(handler: MNAction) = apply { onSuccess = handler }

    fun withErrorHandler(handler: MNConsumer<in CommandError>) = apply { onError = handler }

    /** The current network's about is read where the server keeps networks. */
    fun go() = Api.call(FragmentNavigator.subscriptionHandler, "GET", Network.selected?.takeIf { it.id == spaceId }?.apiPath ?: "/spaces/$spaceId", null, OwnableSpace::class.java,
        MNConsumer<OwnableSpace> { space ->
            LoadingDialog.close()
            SmallDialog.show { Title(MNString.fromString(space.name)); space.subtitle?.let { HtmlSubtitle(it) } }
            onSuccess?.run()
        },
        MNConsumer<CommandError> { LoadingDialog.close(); onError.accept(it) })
}
