package com.syrino.android.features.profile.screens

import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.data.models.User

/** 20 removes the signed-in user's cover photo; 21 saves the custom field being edited. */
class ProfileScreenActions(private val code: Int) : () -> Unit {
    override fun invoke() {
        if (code == 20) User.current().update(mapOf("cover_photo" to ""))
        else FragmentNavigator.findFragment(LongTextCustomFieldFragment::class.java)?.save()
    }
}
