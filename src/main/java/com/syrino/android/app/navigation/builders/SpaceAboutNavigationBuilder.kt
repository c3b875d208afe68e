package com.syrino.android.app.navigation.builders

import app.coursework.actions.SafeCallback
import app.dispatch4.SwitchConsumer2
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.FlexSpace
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
    fun go() = Api.call(FragmentNavigator.subscriptionHandler, "GET", OwnableSpace.apiPath(spaceId), null, FlexSpace::class.java,
        MNConsumer<FlexSpace> { space ->
            LoadingDialog.close()
            // A space with a course shows once its course data is in.
            SwitchConsumer2(this, SafeCallback {
                SmallDialog.show { Title(MNString.fromString(space.name)); space.subtitle?.let { HtmlSubtitle(it) } }
                onSuccess?.run()
            }, 4).accept(space)
        },
        MNConsumer<CommandError> { LoadingDialog.close(); onError.accept(it) })
}
