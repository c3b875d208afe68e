/*
 * The ViewModel for the signed-in user's own profile, which can swap in a person handed to it.
 */
package com.syrino.android.features.profile.models

import androidx.lifecycle.ViewModel
import com.syrino.android.data.models.Person
import androidx.lifecycle.ViewModelProvider
import com.syrino.android.features.peopleexplorer.services.MembersServiceImpl
import com.syrino.android.features.profile.viewmodels.ProfileFragmentModel

class YourProfileFragmentModel : ProfileFragmentModel(MembersServiceImpl()) {
    /**
     * Replaces the person held by ProfileFragmentModel without making a request.
     */
    fun updatePerson(person: Person) {
        this.person = person
    }

    /**
     * Always builds a YourProfileFragmentModel, so the unchecked cast holds only when that class
     * is requested.
     */
    class Factory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>) = YourProfileFragmentModel() as T
    }
}
