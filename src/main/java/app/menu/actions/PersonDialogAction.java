/*
 * Builds and shows a small action dialog for a person when run as an MNAction. Both branches first
 * add the general person items, which are wired to onLeaderAdded. They then add the
 * existing-person items, with an optional space id and a "Space" label. The branches differ in
 * when the space is passed along, and the "more" variant also logs and cancels when the gutter is
 * empty.
 */
package app.menu.actions;

import com.syrino.android.app.callbacks.MNAction;
import com.syrino.android.app.callbacks.MNConsumer;
import com.syrino.android.app.models.spaces.api.Network;
import com.syrino.android.data.models.Person;
import com.syrino.android.ui.dialogs.SmallDialogBuilder;
import com.syrino.android.ui.utils.DialogUtil;

import java.io.Serializable;

import timber.log.Timber;

public final class PersonDialogAction implements MNAction, Serializable {
    // 0: space taken from a positive id, 1: "more" menu comparing against the current network
    public final int kind;
    public final Person person;
    public final long spaceId;
    public final MNConsumer onLeaderAdded;

    /**
     * Passing spaceId before the consumer selects kind 1, the "more" menu.
     */
    public PersonDialogAction(Person person, long spaceId, MNConsumer onLeaderAdded) {
        kind = 1;
        this.person = person;
        this.spaceId = spaceId;
        this.onLeaderAdded = onLeaderAdded;
    }

    /**
     * Passing the consumer before spaceId selects kind 0.
     */
    public PersonDialogAction(Person person, MNConsumer onLeaderAdded, long spaceId) {
        kind = 0;
        this.person = person;
        this.onLeaderAdded = onLeaderAdded;
        this.spaceId = spaceId;
    }

    @Override
    public final void runThrows() {
        switch (kind) {
            case 0:
                {
                    SmallDialogBuilder builder = new SmallDialogBuilder(null, 1, null);
                    DialogUtil.addPersonItems(person, builder, onLeaderAdded);
                    // A space id of zero or below passes null for both the id and the label. For
                    // example, 0 yields no space items, and 42 passes 42 with "Space".
                    DialogUtil.addExistingPersonItems(builder, person, spaceId > 0L ? Long.valueOf(spaceId) : null,
                            spaceId > 0L ? "Space" : null);
                    builder.show();
                    return;
                }
            default:
                {
                    Timber.Forest.d("More Selected");
                    SmallDialogBuilder builder = new SmallDialogBuilder(null, 1, null);
                    DialogUtil.addPersonItems(person, builder, onLeaderAdded);
                    // The space is passed only when it differs from the current network's id. If
                    // it matches, null is sent for both the id and the label.
                    boolean otherSpace = Network.Companion.current().getId() != spaceId;
                    DialogUtil.addExistingPersonItems(builder, person, otherSpace ? Long.valueOf(spaceId) : null,
                            otherSpace ? "Space" : null);
                    // Only this branch asks the dialog to cancel itself when its gutter is empty.
                    builder.withCancelIfGutterEmpty(true);
                    builder.show();
                    return;
                }
        }
    }
}
