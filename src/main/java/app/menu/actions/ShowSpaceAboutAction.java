/*
 * Shows a dark loading dialog, then builds and starts a request that selects a space for the About
 * popup. Success is routed to onSuccess and failure to onError through wrapper objects. The space
 * is the current network's id when useCurrentUser is true, and spaceId otherwise.
 */
package app.menu.actions;

import com.syrino.android.app.callbacks.MNConsumer;
import com.syrino.android.app.models.spaces.api.Network;
import com.syrino.android.features.content.posts.ContentController;
import com.syrino.android.ui.dialogs.LoadingDialog;

import consumers.ConsumerWrapper;
import wrappers.ActionWrapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowSpaceAboutAction implements Function0 {
    public final boolean useCurrentUser;
    public final long spaceId;
    public final Function0 onSuccess;
    public final MNConsumer onError;

    public ShowSpaceAboutAction(boolean useCurrentUser, long spaceId, Function0 onSuccess, MNConsumer onError) {
        this.useCurrentUser = useCurrentUser;
        this.spaceId = spaceId;
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    @Override
    public final Object invoke() {
        LoadingDialog.showDark();
        // Both handlers are attached before go(), which starts the request.
        ContentController.selectSpaceIdForAboutPopup(useCurrentUser
                ? Network.Companion.current().getId() : spaceId).withSuccessHandler(new ActionWrapper(onSuccess, 2))
                .withErrorHandler(new ConsumerWrapper(10, onError)).go();
        return Unit.INSTANCE;
    }
}
