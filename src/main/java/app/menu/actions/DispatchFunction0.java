/*
 * Maps an integer code, fixed at construction, to one deferred operation that runs when invoke()
 * is called. Most codes do nothing and return Unit. A few navigate back or close the full-screen
 * container dialog. Three codes build and return a new factory or logger instead of Unit, so the
 * caller must treat the result according to the code it chose. Codes outside 0 to 28, including
 * negatives, reach the default branch and do nothing.
 */
package app.menu.actions;

import android.content.Intent;

import com.facebook.appevents.AppEventsLogger;
import com.syrino.android.app.navigation.FragmentNavigator;
import com.syrino.android.contexts.MBApplication;
import com.syrino.android.data.repositories.Segments;
import com.syrino.android.features.badges.usecases.GetBadgeUseCaseImpl;
import com.syrino.android.features.badges.viewmodels.BadgeDetailPopupFragmentModel;
import com.syrino.android.features.peopleexplorer.services.MembersServiceImpl;
import com.syrino.android.features.profile.models.preview.ProfilePreviewDialogModel;
import com.syrino.android.ui.dialogs.BaseContainerDialog;
import com.syrino.android.ui.dialogs.FullScreenContainerDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.Dispatchers;

public final class DispatchFunction0 implements Function0 {
    // Selects which branch invoke() runs
    public final int actionType;

    public DispatchFunction0(int actionType) {
        this.actionType = actionType;
    }

    @Override
    public final Object invoke() {
        switch (this.actionType) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            case 3:
                return Unit.INSTANCE;
            case 4:
                return Unit.INSTANCE;
            case 5:
                {
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    return Unit.INSTANCE;
                }
            case 7:
                return Unit.INSTANCE;
            case 8:
                // Codes 8, 20 and 21 all hand off to the navigator's back-press handling.
                FragmentNavigator.handleBackPressed();
                return Unit.INSTANCE;
            case 9:
                {
                    // Codes 9 and 11 attach a result intent flagged mfa_success before closing, so
                    // the flag is set on the dialog by the time it is dismissed. When no container
                    // instance exists, the flag is skipped but the dismiss call still runs.
                    BaseContainerDialog instance = FullScreenContainerDialog.getInstance();
                    if (instance != null) {
                        instance.setReturnIntent(new Intent().putExtra("Key::mfa_success", true));
                    }
                    FullScreenContainerDialog.forceDismissIfShowing();
                    return Unit.INSTANCE;
                }
            case 10:
                // Unlike codes 9 and 11, this closes the dialog without attaching any result
                // intent.
                FullScreenContainerDialog.forceDismissIfShowing();
                return Unit.INSTANCE;
            case 11:
                {
                    BaseContainerDialog instance = FullScreenContainerDialog.getInstance();
                    if (instance != null) {
                        instance.setReturnIntent(new Intent().putExtra("Key::mfa_success", true));
                    }
                    FullScreenContainerDialog.forceDismissIfShowing();
                    return Unit.INSTANCE;
                }
            case 12:
                return Unit.INSTANCE;
            case 13:
                // Returns a new profile-preview model factory, backed by a fresh members service
                // on every call, rather than Unit.
                return new ProfilePreviewDialogModel.Factory(new MembersServiceImpl());
            case 14:
                {
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    return Unit.INSTANCE;
                }
            case 16:
                {
                    // Builds a new event logger from the application context each time it is
                    // invoked.
                    return AppEventsLogger.Companion.newLogger(MBApplication.Companion.getContext());
                }
            case 17:
                {
                    // The badge use case reads from the shared Segments instance, and the factory
                    // is given the IO dispatcher for its work.
                    return new BadgeDetailPopupFragmentModel.Factory(new GetBadgeUseCaseImpl(Segments.INSTANCE), Dispatchers.getIO());
                }
            case 18:
                return Unit.INSTANCE;
            case 19:
                return Unit.INSTANCE;
            case 20:
                FragmentNavigator.handleBackPressed();
                return Unit.INSTANCE;
            case 21:
                FragmentNavigator.handleBackPressed();
                return Unit.INSTANCE;
            case 22:
                return Unit.INSTANCE;
            case 23:
                return Unit.INSTANCE;
            case 24:
                return Unit.INSTANCE;
            case 25:
                return Unit.INSTANCE;
            case 26:
                return Unit.INSTANCE;
            case 27:
                return Unit.INSTANCE;
            case 28:
                return Unit.INSTANCE;
            // Any unlisted code lands here and is a no-op.
            default:
                return Unit.INSTANCE;
        }
    }
}
