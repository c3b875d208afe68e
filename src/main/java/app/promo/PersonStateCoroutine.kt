/*
 * Opens a member's profile from a coroutine by sending a profile navigation command on the app's
 * navigation bus.
 */
package app.promo

import com.syrino.android.app.navigation.commands.NavigateToProfile
import com.syrino.android.contexts.MBApplication
import com.syrino.android.features.profile.models.PersonState
import kotlinx.coroutines.CoroutineScope

/** Opens the profile of [state]'s member. */
class PersonStateCoroutine(private val state: PersonState) : suspend (CoroutineScope) -> Unit {
    /**
     * Only the person's id goes into the command.
     */
    override suspend fun invoke(scope: CoroutineScope) = MBApplication.navigationBus.send(NavigateToProfile(state.person.id))
}
