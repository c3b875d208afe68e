/*
 * Loads one member by id into Compose state and tracks a separate similarities request.
 * similarities starts as Empty, which is given fetchSimilarities. A fetch moves through Loading to
 * Success or Failed. Failed is given a block that puts back a new Empty holding the same fetch
 * function, so a retry returns to the starting state rather than refetching at once.
 */
package com.syrino.android.features.profile.viewmodels

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.models.Person
import com.syrino.android.features.peopleexplorer.services.MembersServiceImpl
import com.syrino.android.features.profile.models.SimilaritiesState
import com.syrino.android.features.profile.models.SupplementalDataState
import com.syrino.android.features.profile.models.SimilaritiesState.Empty

open class ProfileFragmentModel(private val members: MembersServiceImpl) : ViewModel() {
    private var id = 0L
    var supplementalDataState by mutableStateOf<SupplementalDataState>(SupplementalDataState.Loading)
    var similarities by mutableStateOf<SimilaritiesState>(Empty(::fetchSimilarities))
        private set
    var person by mutableStateOf(Person())
        protected set

    fun load(id: Long, onLoaded: MNConsumer<Person>, onError: MNConsumer<CommandError>) {
        // The id is stored before the request so that a later fetchSimilarities asks about this
        // member; fetching before any load uses id 0.
        this.id = id
        // person is replaced before onLoaded runs, so the consumer and any composable reading
        // person already see the new member.
        members.getMember(id, MNConsumer { person = it; onLoaded.accept(it) }, onError)
    }

    private fun fetchSimilarities() {
        // Loading is set synchronously, before the request is sent.
        similarities = SimilaritiesState.Loading
        members.getSimilarities(id, MNConsumer { similarities = SimilaritiesState.Success(it) },
            MNConsumer { similarities = SimilaritiesState.Failed { similarities = Empty(::fetchSimilarities) } })
    }

    class Factory(private val members: MembersServiceImpl) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>) = ProfileFragmentModel(members) as T
    }
}
