/*
 * Handles the values passed to a coursework composite's cards: opening the quiz, marking the post
 * complete, moving to the next post, asking to allow notifications, and reporting a failed move.
 * The value is cast to the type its kind expects, so a value of another type makes the cast throw.
 * Kind 2 starts navigation and passes a new instance of this class with kind 4 as its failure
 * consumer. Kind 4 then undoes the busy state that kind 2 set on the navigation card. Kind 0 and
 * every unlisted kind both open the quiz.
 */
package app.coursework.actions

import app.actions.CallbackDispatcher
import app.dispatch.SwitchAction
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.models.ActionWithTitle
import com.syrino.android.features.detail.components.ActionCardModel
import com.syrino.android.features.detail.components.PostNavigationCardModel
import com.syrino.android.features.feed.components.coursework.CourseworkComposite
import com.syrino.android.features.quiz.screens.QuizFragment
import com.syrino.android.ui.dialogs.SmallDialogBuilder
import com.syrino.android.ui.utils.DialogUtil
import java.io.Serializable
import timber.log.Timber

// Consumer whose behaviour for the coursework composite is selected by kind.
class CourseworkActionConsumer(
  val composite: CourseworkComposite,
  val kind: Int
) : MNConsumer<Any>, Serializable {

    /**
     * Kinds 0, 1, 3 and the unlisted kinds expect an ActionCardModel. Kind 2 expects a
     * PostNavigationCardModel and kind 4 a CommandError.
     */
    override fun acceptThrows(value: Any) {
        when(kind) {
            0 -> (value as ActionCardModel).run {
                QuizFragment.create(composite.model.courseItemCard).show()
            }
            1 -> (value as ActionCardModel).run {
                // The completion request gets two CourseworkCallback instances over the same
                // composite, with kinds 4 and 5.
                composite.model.updatePostCompletionStatus(FragmentNavigator.subscriptionHandler, true,
                    CourseworkCallback(composite, 4), CourseworkCallback(composite, 5))
            }
            2 -> (value as PostNavigationCardModel).run {
                // The card is marked busy before navigation starts, so a failure delivered to kind
                // 4 finds it busy and clears it.
                composite.postNavigationCard.model.markBusy()
                composite.model.course.handleCourseworkNavigation(
                    composite.model.nextPost.id,
                    composite.model.nextPost.promptType, CourseworkCallback(composite, 6),
                    CourseworkActionConsumer(composite, 4))
            }
            3 -> (value as ActionCardModel).run {
                // The title is formatted with the composite's siloName, and the subtitle with the
                // space's hostSiloName.
                SmallDialogBuilder()
                    .withTitle(MNString.fromStringRes(
                        R.string.allow_notification_title,
                        composite.model.siloName
                    ))
                    .withSubtitle(MNString.fromStringRes(
                        R.string.allow_notification_subtitle,
                        composite.model.space.hostSiloName
                    ))
                    .withGutters(
                        ActionWithTitle(R.string.maybe_later, CallbackDispatcher(25)),
                        ActionWithTitle(R.string.allow, SwitchAction(CourseworkCallback(composite, 8), 1)))
                    .show()
            }
            4 -> (value as CommandError).run{
                // The error is logged and shown first. The card is then marked idle and then
                // dirty, so it leaves the busy state set by kind 2.
                Timber.e("Failed to navigate to Coursework: %s", message)
                DialogUtil.showError(this)
                composite.postNavigationCard.model.markIdle()
                composite.postNavigationCard.model.markDirty()
            }
            else -> (value as ActionCardModel).run {
                QuizFragment.create(composite.model.courseItemCard).show()
            }
        }
    }
}
