/*
 * Exposes the drawer's user and network, a side-effect flow and a way to post navigation commands
 * on a shared bus. The Factory builds the model from the suppliers and the bus it is given.
 */
package com.syrino.android.features.drawer.pages

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.syrino.android.app.events.Bus
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.navigation.commands.NavigationCommand
import com.syrino.android.data.models.User
import com.syrino.android.features.indicators.api.IndicatorsRepository
import kotlinx.coroutines.flow.MutableStateFlow

/** The drawer's data: the signed-in user and network, read from the suppliers on each use. */
class NavigationDrawerViewModel(
    private val userSupplier: () -> User,
    private val networkSupplier: () -> Network,
    val navigationBus: Bus<Any>,
) : ViewModel() {
    val user get() = userSupplier()
    val network get() = networkSupplier()
    /**
     * Starts at null. A StateFlow keeps only the latest value and does not emit a value equal to
     * the one it already holds.
     */
    val sideEffects = MutableStateFlow<SideEffect?>(null)

    /**
     * The send runs in viewModelScope, which ends when the model is cleared.
     */
    fun navigate(command: NavigationCommand) = navigationBus.send(command, viewModelScope)

    class Factory(
        private val user: () -> User,
        private val network: () -> Network,
        flexSpaces: FlexSpace.Companion,
        indicators: IndicatorsRepository,
        private val navigationBus: Bus<Any>,
    ) : ViewModelProvider.Factory {
        // Returns a NavigationDrawerViewModel whatever modelClass asks for; the unchecked cast
        // holds only for that class.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>) = NavigationDrawerViewModel(user, network, navigationBus) as T
    }
}
