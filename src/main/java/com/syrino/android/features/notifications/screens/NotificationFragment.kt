/*
 * Lists notifications by their text, with a button to notification settings at the top. It builds
 * the model through the factory that CallbackFactory(25) returns and starts the load. It then
 * collects the model's flow while the view lifecycle lasts, adding one text row per notification.
 * A tap parses the row's raw JSON into NotificationData and runs SwitchSupplier with it and 21.
 */
package com.syrino.android.features.notifications.screens

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.dispatch4.SwitchSupplier
import app.menu.actions.NavigationMenuAction
import app.mfa.compose.CallbackFactory
import com.syrino.android.R
import com.syrino.android.app.network.Api
import com.syrino.android.data.json.NotificationData
import com.syrino.android.features.notifications.NotificationsFragmentModel
import com.syrino.android.ui.fragments.MBFragment
import kotlinx.coroutines.launch

class NotificationFragment : MBFragment(R.string.notifications_title) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addButton(R.string.settings_notifications_title) { NavigationMenuAction(1).run() }
        val model = ViewModelProvider(this, CallbackFactory(25).invoke() as ViewModelProvider.Factory)[NotificationsFragmentModel::class.java]
        model.load(this)
        viewLifecycleOwner.lifecycleScope.launch { model.notifications.collect { it.forEach { notification -> addText(notification["text"].asString).setOnClickListener {
            SwitchSupplier(Api.gson.fromJson(notification, NotificationData::class.java), 21)() } } } }
    }
}
