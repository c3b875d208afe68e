/*
 * Maps an integer action id, fixed at construction, to one zero-argument action, so a single class
 * can serve as many different callbacks. invoke switches on actionId: some ids open a screen or
 * dialog, some ask the navigator to go back, and some build and return a view-model factory or a
 * list. Every other id, including any unmatched value that reaches default, just returns Unit.
 * Because invoke returns Object, a caller must know which id it built the handler with before
 * casting the result, since ids 19, 22 and 28 return something other than Unit.
 */
package com.syrino.android.features.profile.screens;

import com.syrino.android.app.models.spaces.api.Network;
import com.syrino.android.app.navigation.FragmentNavigator;
import com.syrino.android.features.aboutmegenerator.service.AboutMeServiceImpl;
import com.syrino.android.features.aboutmegenerator.usecases.GetAboutMeQuestionsImpl;
import com.syrino.android.features.chat.fragments.JoinAboutPageLambda;
import com.syrino.android.features.peopleexplorer.services.MembersServiceImpl;
import com.syrino.android.features.profile.viewmodels.ProfileEditFragmentModel;
import com.syrino.android.features.profile.viewmodels.ProfileFragmentModel;
import com.syrino.android.features.settings.fragments.SettingsRootFragment;
import com.syrino.android.presenters.permission.DevicePermissionHandler;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import timber.log.Timber;

public final class GutterActionHandler implements Function0 {
    /**
     * Set once by the creator and read on every call, so one instance always takes the same
     * branch.
     */
    public final int actionId;

    public GutterActionHandler(int actionId) {
        this.actionId = actionId;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Ids 0 to 17 and 20 have no side effect here and return Unit, exactly like default.
        switch (this.actionId) {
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
                return Unit.INSTANCE;
            case 6:
                return Unit.INSTANCE;
            case 7:
                return Unit.INSTANCE;
            case 8:
                return Unit.INSTANCE;
            case 9:
                return Unit.INSTANCE;
            case 10:
                return Unit.INSTANCE;
            case 11:
                return Unit.INSTANCE;
            case 12:
                return Unit.INSTANCE;
            case 13:
                return Unit.INSTANCE;
            case 14:
                return Unit.INSTANCE;
            case 15:
                return Unit.INSTANCE;
            case 16:
                return Unit.INSTANCE;
            case 17:
                return Unit.INSTANCE;
            case 18:
                new SettingsRootFragment().show();
                return Unit.INSTANCE;
            case 19: {
                // Returns a read-only list of sixteen integer constants. listOf keeps the given
                // order, which is not ascending (the value ending 545 is followed by those ending
                // 553 to 560, then 546 to 552), so anything indexing into the list sees that
                // order.
                return CollectionsKt.listOf(new Integer[]{Integer.valueOf(2131820545),
                        Integer.valueOf(2131820553), Integer.valueOf(2131820554), Integer.valueOf(2131820555),
                        Integer.valueOf(2131820556), Integer.valueOf(2131820557), Integer.valueOf(2131820558),
                        Integer.valueOf(2131820559), Integer.valueOf(2131820560), Integer.valueOf(2131820546),
                        Integer.valueOf(2131820547), Integer.valueOf(2131820548), Integer.valueOf(2131820549),
                        Integer.valueOf(2131820550), Integer.valueOf(2131820551), Integer.valueOf(2131820552)});
            }
            case 20:
                return Unit.INSTANCE;
            case 21:
                // Ids 21 and 23 behave the same: they only ask the navigator to handle a back
                // press.
                FragmentNavigator.handleBackPressed();
                return Unit.INSTANCE;
            case 22: {
                // Builds a fresh chain on each call, with an AboutMeServiceImpl feeding
                // GetAboutMeQuestionsImpl, which feeds the factory, so every call yields a new
                // factory rather than a shared one.
                return new ProfileEditFragmentModel.Factory(new GetAboutMeQuestionsImpl(new AboutMeServiceImpl()));
            }
            case 23:
                FragmentNavigator.handleBackPressed();
                return Unit.INSTANCE;
            case 24: {
                // Ids 24 and 25 take identical paths: log, then show the SSO profile dialog
                // created with true.
                Timber.Forest.d("Launching SSO Profile Editor...");
                SSOProfileDialog.create(true).show();
                return Unit.INSTANCE;
            }
            case 25: {
                Timber.Forest.d("Launching SSO Profile Editor...");
                SSOProfileDialog.create(true).show();
                return Unit.INSTANCE;
            }
            case 26: {
                Timber.Forest.d("Launching Avatar Photo Editor...");
                // A locked SSO avatar can only be changed through the SSO profile editor
                if (Network.Companion.current().isSSO() && Network.Companion.current().isSSOAvatarLocked()) {
                    Timber.Forest.d("Launching SSO Profile Editor...");
                    SSOProfileDialog.create(true).show();
                } else {
                    // Reached when the network is not SSO or its avatar is not locked. The camera
                    // permission is requested and JoinAboutPageLambda(13) is handed to the
                    // permission handler along with it.
                    DevicePermissionHandler.handlePermission(new JoinAboutPageLambda(13),
                            DevicePermissionHandler.Permission.CAMERA);
                }
                return Unit.INSTANCE;
            }
            case 27:
                PersonalLinksEditFragment.Companion.create().show();
                return Unit.INSTANCE;
            case 28: {
                // Like id 22, this creates a new factory, backed by a new MembersServiceImpl, on
                // each call.
                return new ProfileFragmentModel.Factory(new MembersServiceImpl());
            }
            // Any id outside 0 to 28 lands here and does nothing beyond returning Unit.
            default:
                return Unit.INSTANCE;
        }
    }
}
