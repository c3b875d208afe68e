package com.syrino.android.features.profile.screens

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.Api
import com.syrino.android.data.models.User
import com.syrino.android.ui.utils.DialogUtil
import com.syrino.android.ui.fragments.MBFragment

/** A member's profile, loaded from the server. */
class ProfileFragment : MBFragment(R.string.profile_title) {
    val personId get() = requireArguments().getLong(PERSON_ID)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Api.call(this, "GET", "/users/$personId", null, User::class.java,
            MNConsumer<User> { addText(it.name) }, MNConsumer(DialogUtil::showError))
    }

    companion object {
        private const val PERSON_ID = "person_id"

        fun create(personId: Long) = ProfileFragment().apply { arguments = bundleOf(PERSON_ID to personId) }
    }
}
