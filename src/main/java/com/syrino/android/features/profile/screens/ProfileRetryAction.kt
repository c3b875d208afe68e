package com.syrino.android.features.profile.screens

import android.widget.EditText
import app.menu.actions.NavigationMenuAction
import com.syrino.android.R
import com.syrino.android.data.models.User
import com.syrino.android.models.utils.ToastUtil

/** Saves the personal links of [fragment] on the server, then goes back to the profile. */
class ProfileRetryAction(private val fragment: PersonalLinksEditFragment) : () -> Unit {
    override fun invoke() {
        val links = mutableListOf<String>()
        fragment.listCreator.iterateOnItems { links += (it as EditText).text.toString() }
        User.current().update(mapOf("personal_links" to links.filter { it.isNotEmpty() })) {
            ToastUtil.showSuccess(R.string.personal_links_saved)
            NavigationMenuAction(16).run()
        }
    }
}
