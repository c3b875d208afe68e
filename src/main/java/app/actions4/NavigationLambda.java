/*
 * Bundles many zero-argument callbacks into one Function0 whose behaviour is fixed by the integer
 * passed at construction. Each invoke switches on that kind. Some kinds read the current user,
 * network or conversation data. Some create a bottom-navigation container fragment, and two build
 * a drawer view-model factory wired with further instances of this class. The rest either write a
 * Timber debug tag or do nothing, returning Unit.
 */
package app.actions4;

import com.syrino.android.app.models.spaces.api.FlexSpace;
import com.syrino.android.app.models.spaces.api.Network;
import com.syrino.android.app.navigation.bottom.containers.MainContainerFragment;
import com.syrino.android.app.navigation.bottom.containers.NotificationContainerFragment;
import com.syrino.android.app.navigation.bottom.containers.ProfileContainerFragment;
import com.syrino.android.app.navigation.bottom.containers.SearchContainerFragment;
import com.syrino.android.contexts.MBApplication;
import com.syrino.android.data.models.User;
import com.syrino.android.features.chat.data.Conversations;
import com.syrino.android.features.drawer.pages.NavigationDrawerViewModel;
import com.syrino.android.features.indicators.api.IndicatorsRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import timber.log.Timber;

public final class NavigationLambda implements Function0 {
    /**
     * Chooses the branch of invoke; being final, an instance always runs the same branch.
     */
    public final int kind;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kinds 0 and 13 are identical, as are 1 and 14, so the factories built by kinds 2 and 12
        // read the same sources.
        switch (this.kind) {
            case 0:
                return User.Companion.current();
            case 1:
                return Network.Companion.current();
            case 2:
                // Passes new instances of kinds 0 and 1 rather than their results, so the factory
                // fetches the current user and network whenever it calls them instead of values
                // captured now.
                return new NavigationDrawerViewModel.Factory(new NavigationLambda(0), new NavigationLambda(1), FlexSpace.Companion, IndicatorsRepository.INSTANCE, MBApplication.Companion.getNavigationBus());
            case 3:
                return new MainContainerFragment();
            case 4:
                // Reaches the main activity through the application companion and passes false to
                // openDrawer unchanged.
                MBApplication.Companion.getMainActivity().openDrawer(false);
                return Unit.INSTANCE;
            case 5:
                return new NotificationContainerFragment();
            case 6:
                return new ProfileContainerFragment();
            case 7:
                return new SearchContainerFragment();
            // Kinds 8, 9 and 15 to 22 have no effect beyond returning Unit.
            case 8:
                return Unit.INSTANCE;
            case 9:
                return Unit.INSTANCE;
            case 10:
                // Kinds 10 and 11 return the conversation list and count exactly as Conversations
                // gives them.
                return Conversations.getList();
            case 11:
                return Conversations.getCount();
            case 12:
                return new NavigationDrawerViewModel.Factory(new NavigationLambda(13), new NavigationLambda(14), FlexSpace.Companion, IndicatorsRepository.INSTANCE, MBApplication.Companion.getNavigationBus());
            case 13:
                return User.Companion.current();
            case 14:
                return Network.Companion.current();
            case 15:
                return Unit.INSTANCE;
            case 16:
                return Unit.INSTANCE;
            case 17:
                return Unit.INSTANCE;
            case 18:
                return Unit.INSTANCE;
            case 19:
                return Unit.INSTANCE;
            case 20:
                return Unit.INSTANCE;
            case 21:
                return Unit.INSTANCE;
            case 22:
                return Unit.INSTANCE;
            case 23:
                // Kinds 23 to 28 only log a tag; for example kind 27 logs CREATE and kind 24 logs
                // SEARCH.
                Timber.Forest.d("SIGN_IN");
                return Unit.INSTANCE;
            case 24:
                Timber.Forest.d("SEARCH");
                return Unit.INSTANCE;
            case 25:
                Timber.Forest.d("SIGN_IN");
                return Unit.INSTANCE;
            case 26:
                Timber.Forest.d("SEARCH");
                return Unit.INSTANCE;
            case 27:
                Timber.Forest.d("CREATE");
                return Unit.INSTANCE;
            case 28:
                Timber.Forest.d("SIGN_IN");
                return Unit.INSTANCE;
            // Any unlisted kind, such as 29 or a negative value, lands here and logs SEARCH.
            default:
                Timber.Forest.d("SEARCH");
                return Unit.INSTANCE;
        }
    }

    /**
     * The kind is not range-checked; an out-of-range value is accepted and later handled by the
     * default branch.
     */
    public NavigationLambda(int kind) {
        this.kind = kind;
    }
}
