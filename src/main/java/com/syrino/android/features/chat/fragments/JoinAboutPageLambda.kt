package com.syrino.android.features.chat.fragments

import app.menu.actions.NavigationMenuAction
import android.widget.EditText
import com.google.gson.JsonObject
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.app.network.Api
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.models.User
import com.syrino.android.ui.fragments.BaseAboutFragment
import com.syrino.android.ui.utils.DialogUtil
import permissions.PermissionCallback

/**
 * 5 joins the space of the id given; 12 trims a personal link; 24 shows why content could not be opened; 16 opens a space's
 * about page; 13, once the camera may be used, takes the new avatar, then goes back.
 */
class JoinAboutPageLambda(private val code: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (code == 5) Api.call<JsonObject>(null, "POST", "/spaces/$value/members", mapOf("user_id" to User.current().id), JsonObject::class.java, null, MNConsumer(DialogUtil::showError))
        else if (code == 12) (value as EditText).run { setText(text.trim()) }
        else if (code == 24) DialogUtil.showError(value as CommandError)
        else if (code == 16) BaseAboutFragment.create(value as OwnableSpace).show()
        else PermissionCallback(8, NavigationMenuAction(13)::run)(value == true)
    }
}
