/*
 * Lays out the menu in body: fixed buttons that run numbered navigation, chat or dispatch actions
 * or show settings fragments, then a request for the current network's bundles, then the sign-out
 * button. Each bundle becomes a text line when the response arrives, so its place relative to
 * sign-out depends on when the callback runs. Tapping a bundle line shows a new
 * SettingsPlanFragment with that bundle set before show().
 */
package com.syrino.android.features.settings.fragments

import android.os.Bundle
import android.view.View
import app.deferred.SignOutConsumer
import app.events.callbacks.DispatchAction
import app.menu.actions.NavigationMenuAction
import com.google.gson.reflect.TypeToken
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.component.button.ButtonComponent
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.network.Api
import com.syrino.android.data.json.ListData
import com.syrino.android.data.json.finance.BundleThinData
import com.syrino.android.features.chat.fragments.ChatFragmentAction
import com.syrino.android.ui.dialogs.FullScreenContainerDialog
import com.syrino.android.ui.fragments.MBFragment

/** The settings: a line for each settings screen and for each of the network's bundles, and signing out. */
class SettingsRootFragment : MBFragment(R.string.settings_title) {
    /**
     * A field so the consumer receives the same model the sign-out button renders.
     */
    val signOutButton = ButtonModel(MNString.fromStringRes(R.string.sign_out))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addButton(R.string.settings_notifications_title) { NavigationMenuAction(0).run() }
        addButton(R.string.settings_chat_title) { NavigationMenuAction(28).run() }
        addButton(R.string.onboarding_plan_selection) { NavigationMenuAction(17).run() }
        addButton(R.string.plan_switch) { NavigationMenuAction(18).run() }
        addButton(R.string.onboarding_account) { NavigationMenuAction(19).run() }
        addButton(R.string.mfa_settings_title) { MFASettingsFragment().show() }
        addButton(R.string.delete_account_title) { SettingsDeleteAccountFragment().show() }
        addButton(R.string.private_responses_title) { SettingsPrivateResponsesFragment().show() }
        // The dialog is shown before its child fragment manager commits the popup synchronously
        // into dialog_container, making that dialog the popup's parentFragment and thus its
        // containerHost.
        addButton(R.string.strict_privacy_title) { FullScreenContainerDialog().run { show(); childFragmentManager.beginTransaction().add(R.id.dialog_container, StrictPrivacyPopup()).commitNow() } }
        addButton(R.string.settings_purchases) { ChatFragmentAction(18).run() }
        addButton(R.string.settings_billing) { ChatFragmentAction(19).run() }
        addButton(R.string.settings_help) { DispatchAction(22).run() }
        Api.call(this, "GET", "/networks/${Network.current().id}/bundles", null, object : TypeToken<ListData<BundleThinData>>() {}.type,
            MNConsumer<ListData<BundleThinData>> { it.items.forEach { bundleData -> addText(bundleData.name).setOnClickListener { SettingsPlanFragment().apply { bundle = bundleData }.show() } } }, null)
        body.addView(ButtonComponent(signOutButton).createView(body).apply {
            // this@SettingsRootFragment is needed because plain this inside apply is the button
            // view.
            setOnClickListener { SignOutConsumer(this@SettingsRootFragment, signOutButton, 0).accept(signOutButton) }
        })
    }
}
