/*
 * Opens, from a coroutine, the profile of the user being edited by sending a navigation command.
 */
package app.promo

import com.syrino.android.app.navigation.commands.NavigateToProfile
import com.syrino.android.contexts.MBApplication
import com.syrino.android.features.profile.models.UserState
import kotlinx.coroutines.CoroutineScope

/** Opens the profile of the user that [state] edits. */
class UserStateCoroutine(private val state: UserState) : suspend (CoroutineScope) -> Unit {
    /**
     * Any state other than UserState.Success makes the cast throw before anything is sent.
     */
    override suspend fun invoke(scope: CoroutineScope) = MBApplication.navigationBus.send(NavigateToProfile((state as UserState.Success).user.id))
}
