/*
 * Navigates to a flex space from a coroutine by sending a command on the app's navigation bus.
 */
package app.promo

import com.syrino.android.app.navigation.commands.NavigateToSpace
import com.syrino.android.contexts.MBApplication
import com.syrino.android.features.flexspaces.data.FlexSpaceMicroWithRoleData
import kotlinx.coroutines.CoroutineScope

/** Opens the space of [data]. */
class FlexSpaceMicroCoroutine(private val data: FlexSpaceMicroWithRoleData) : suspend (CoroutineScope) -> Unit {
    /**
     * Only the space id is filled in; the other two arguments of NavigateToSpace are null.
     */
    override suspend fun invoke(scope: CoroutineScope) = MBApplication.navigationBus.send(NavigateToSpace(data.id, null, null))
}
