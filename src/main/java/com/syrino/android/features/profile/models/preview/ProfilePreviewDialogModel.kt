/*
 * Holds the person a profile preview dialog shows, and fetches that person's full record.
 */
package com.syrino.android.features.profile.models.preview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.dispatch.SwitchAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.data.models.Person
import com.syrino.android.features.peopleexplorer.services.MembersServiceImpl
import com.syrino.android.features.profile.models.SupplementalDataState
import com.syrino.android.ui.utils.DialogUtil

class ProfilePreviewDialogModel(private val members: MembersServiceImpl) : ViewModel() {
    var person: Person? = null
    var supplementalDataState: SupplementalDataState = SupplementalDataState.Loading

    /**
     * The given person is shown at once while getMember runs. On success the fetched person
     * replaces it and SwitchAction code 14 runs. Failures go to DialogUtil.showError, and each new
     * person resets supplementalDataState to Loading.
     */
    fun handlePerson(person: Person) {
        this.person = person
        supplementalDataState = SupplementalDataState.Loading
        members.getMember(person.id, MNConsumer { this.person = it; SwitchAction(this, 14).run() }, MNConsumer(DialogUtil::showError))
    }

    /**
     * Gives every model it makes the service passed in here.
     */
    class Factory(private val members: MembersServiceImpl) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>) = ProfilePreviewDialogModel(members) as T
    }
}
