/*
 * One class serves several coursework commands and picks its reaction by kind. As an action it
 * marks a lesson completed, frees the next-item card, or turns on the space's notifications. As a
 * consumer it shows a command's error whatever the kind.
 */
package app.coursework.actions

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.features.feed.components.coursework.CourseworkComposite
import com.syrino.android.ui.utils.DialogUtil

/** Results of the coursework commands; [kind] 4 lesson completed, 5 its error, 6 next item opened, 8 course notifications allowed. */
class CourseworkCallback(private val composite: CourseworkComposite, private val kind: Int) : MNAction, MNConsumer<CommandError>, TaskRunnable {
    override fun runThrows() {
        // Every kind other than 4 and 6, such as 8, takes the else branch. That branch turns on
        // the composite's space notifications, ignores the success result and shows any error.
        when (kind) {
            4 -> composite.markCompleted()
            6 -> composite.postNavigationCard.model.markIdle()
            else -> NetworkPresenter.updateSpaceNotificationSetting(FragmentNavigator.subscriptionHandler, composite.model.space.id, true,
                MNConsumer {}, MNConsumer<CommandError>(DialogUtil::showError))
        }
    }

    /**
     * MNAction and TaskRunnable both declare run, so this override settles the clash by using
     * MNAction's version.
     */
    override fun run() = super<MNAction>.run()

    override fun acceptThrows(arg: CommandError) {
        DialogUtil.showError(arg)
    }
}
