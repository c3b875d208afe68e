/*
 * Opens one of three flows for a stored space when the MNAction runs. Code 0 opens the About
 * popup, code 1 starts a live broadcast as the caster, and every other code opens the space's
 * settings in the web UI. Each flow receives the space object itself, not an id.
 */
package app.menu.actions;

import com.syrino.android.app.callbacks.MNAction;
import com.syrino.android.app.models.spaces.api.OwnableSpace;
import com.syrino.android.features.content.posts.ContentController;
import com.syrino.android.features.live.context.LiveBroadcastActivity;
import com.syrino.android.features.webui.WebUiNavigator;

import java.io.Serializable;

public final class SpaceAction implements MNAction, Serializable {
    public final int actionType;
    public final OwnableSpace networkSpace;

    public SpaceAction(int actionType, OwnableSpace networkSpace) {
        this.actionType = actionType;
        this.networkSpace = networkSpace;
    }

    private void showAbout() {
        ContentController.selectSpaceForAboutPopup(networkSpace).go();
    }

    private void showLiveStream() {
        LiveBroadcastActivity.Companion.startForCaster(networkSpace);
    }

    private void showSpaceSettings() {
        WebUiNavigator.Companion.inSpace(networkSpace)
                .settings()
                .show(new NavigationMenuAction(7), new NavigationMenuAction(7));
    }

    @Override
    public final void runThrows() {
        switch (actionType) {
            case 0:
                showAbout();
                return;
            case 1:
                showLiveStream();
                return;
            // Every code other than 0 or 1, including negatives, opens settings.
            default:
                showSpaceSettings();
                return;
        }
    }
}
