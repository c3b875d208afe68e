/*
 * Builds its body from bundle, which must be set before the view is created. onViewCreated clears
 * earlier components and views, onSetupComponents stores the bundle and its first plan as
 * onboarding payment info and creates the components, and renderAndPopulate inflates them into
 * body in list order: name text, Join, then membership status. Clearing first keeps a recreated
 * view from holding stale components.
 */
package com.syrino.android.features.settings.fragments

import android.os.Bundle
import android.view.View
import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.data.json.finance.BundleData
import com.syrino.android.data.json.finance.BundleThinData
import com.syrino.android.data.json.finance.Plan
import com.syrino.android.features.chat.fragments.CallbackDispatcher
import com.syrino.android.features.chat.fragments.ChatFragmentAction
import com.syrino.android.features.onboarding.internal.InternalOnboarding
import com.syrino.android.ui.components.NavigationButtonComponent
import com.syrino.android.ui.components.NavigationButtonModel
import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.components.text.TextModel
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.fragments.MBFragment

/** A bundle the member can buy a plan of, the one being bought: its name, joining it, and where the joining stands. */
class SettingsPlanFragment : MBFragment(R.string.plan_title) {
    /**
     * Defaults to an empty bundle; SettingsRootFragment assigns the tapped bundle before show().
     */
    var bundle = BundleThinData()
    private val bodyComponents = mutableListOf<BaseComponent<*, *>>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        clearBodyComponents()
        onSetupComponents()
        renderAndPopulate()
    }

    fun resolveString(res: Int, vararg args: Any): String = getString(res, *args)

    fun clearBodyComponents() {
        bodyComponents.clear()
        body.removeAllViews()
    }

    fun onSetupComponents() {
        // Only id and name reach the BundleData; a bundle with no plans stores a default Plan()
        // rather than null.
        InternalOnboarding.paymentInfo.setBundlePlanAndInviteToken(BundleData().apply { id = bundle.id; name = bundle.name }, bundle.plans.firstOrNull() ?: Plan())
        // lateinit lets the click lambda name its own button; the lambda runs only on tap, after
        // join is assigned.
        lateinit var join: NavigationButtonComponent
        join = NavigationButtonComponent(NavigationButtonModel(MNString.fromStringRes(R.string.join)) { CallbackDispatcher(join, this, 28).accept(join.model) })
        bodyComponents += listOf(TextComponent(TextModel(MNString.fromString(bundle.name))), join,
            NavigationButtonComponent(NavigationButtonModel(MNString.fromStringRes(R.string.onboarding_membership_status)) { ChatFragmentAction(3).run() }))
    }

    fun post(action: Runnable) = requireView().post(action)

    fun renderAndPopulate() = bodyComponents.forEach { body.addView(it.createView(body)) }
}
