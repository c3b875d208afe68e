/*
 * Implements a no-argument Kotlin function whose behavior is picked by the index fixed at
 * construction: invoke switches on it and either performs a side effect, builds a new object, or
 * does nothing. Branches with a side effect or no action return Unit, while the others return the
 * object they create. View-model factories and fragments are constructed fresh on every call and
 * never kept in the instance, so a caller that needs one shared instance must hold on to the
 * result.
 */
package app.mfa.compose;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;

import com.syrino.android.app.navigation.FragmentNavigator;
import com.syrino.android.data.repositories.Segments;
import com.syrino.android.features.badges.viewmodels.BadgeListFragmentModel;
import com.syrino.android.features.content.posts.services.PostServiceImpl;
import com.syrino.android.features.notifications.NotificationsFragmentModel;
import com.syrino.android.features.peopleexplorer.services.MembersServiceImpl;
import com.syrino.android.features.quiz.services.AnswerServiceImpl;
import com.syrino.android.features.quiz.services.AttemptServiceImpl;
import com.syrino.android.features.quiz.usecases.GetQuestionDataUseCaseImpl;
import com.syrino.android.features.quiz.viewmodel.QuizViewModel;
import com.syrino.android.features.settings.fragments.SettingsNotificationsFragment;
import com.syrino.android.ui.dialogs.FullScreenContainerDialog;
import com.syrino.android.ui.screens.BlankFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class CallbackFactory implements Function0 {

    /**
     * Chooses the branch in invoke; any value not listed, negatives included, returns Unit with no
     * effect.
     */
    public final int index;

    public CallbackFactory(int index){
        this.index = index;
    }

    public final Object invoke() {

        return switch (index) {
            case 0 -> Unit.INSTANCE;
            case 1 -> Unit.INSTANCE;
            case 2 -> Unit.INSTANCE;
            case 3 -> {
                // Index 3 wires the badge list factory with the shared Segments singleton, a new
                // members service and the IO dispatcher.
                CoroutineDispatcher dispatcher = Dispatchers.getIO();
                MembersServiceImpl membersServiceImpl = new MembersServiceImpl();
                Segments segments = Segments.INSTANCE;
                yield  new BadgeListFragmentModel.Factory(segments, membersServiceImpl, dispatcher);
            }
            case 4 -> {
                // Indices 4 and 13 both run the navigator's back handling and then return Unit.
                FragmentNavigator.handleBackPressed();
                yield Unit.INSTANCE;
            }
            case 5 -> Unit.INSTANCE;
            case 6 -> {
                yield Unit.INSTANCE;
            }
            case 7 -> Unit.INSTANCE;
            case 8 -> Unit.INSTANCE;
            case 9 -> Unit.INSTANCE;
            case 10 -> Unit.INSTANCE;
            case 11 -> Unit.INSTANCE;
            case 12 -> Unit.INSTANCE;
            case 13 -> {
                FragmentNavigator.handleBackPressed();
                yield Unit.INSTANCE;
            }
            case 14 -> Unit.INSTANCE;
            case 15 -> Unit.INSTANCE;
            case 16 -> {
                FullScreenContainerDialog.dismissIfShowing();
                yield Unit.INSTANCE;
            }
            case 17 -> {
                // Index 17 returns a Modifier rather than Unit, carrying the test tag "Compose
                // Recycler List" so UI tests can find the element by that tag.
                yield TestTagKt.testTag(Modifier.Companion, "Compose Recycler List");
            }
            case 18 -> {
                yield Unit.INSTANCE;
            }
            case 19 -> {
                yield Unit.INSTANCE;
            }
            case 20 -> {
                yield  new BlankFragment();
            }
            case 21 -> {
                // Indices 21 and 22 build identical quiz factories, each call creating new post,
                // answer and attempt services.
                yield  new QuizViewModel.Factory(new GetQuestionDataUseCaseImpl(new PostServiceImpl()), new AnswerServiceImpl(), new AttemptServiceImpl());
            }
            case 22 -> {
                yield new QuizViewModel.Factory(new GetQuestionDataUseCaseImpl(new PostServiceImpl()), new AnswerServiceImpl(), new AttemptServiceImpl());
            }
            case 23 -> {
                yield Unit.INSTANCE;
            }
            case 24 -> {
                // Creates and shows the notifications settings fragment on every call, so invoking
                // this index twice calls show() twice.
                SettingsNotificationsFragment.Companion.create().show();
                yield Unit.INSTANCE;
            }
            case 25 -> {
                yield new NotificationsFragmentModel.Factory();
            }
            case 26 -> Unit.INSTANCE;
            case 27 -> Unit.INSTANCE;
            case 28 -> Unit.INSTANCE;
            default -> Unit.INSTANCE;
        };
    }
}
