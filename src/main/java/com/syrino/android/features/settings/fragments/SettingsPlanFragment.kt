package com.syrino.android.features.settings.fragments

import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.data.json.finance.BundleThinData
import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.components.text.TextModel
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.fragments.MBFragment

/** A bundle the member can buy a plan of: its name. */
class SettingsPlanFragment : MBFragment(R.string.plan_title) {
    lateinit var bundle: BundleThinData
    private val bodyComponents = mutableListOf<BaseComponent<*, *>>()

    fun resolveString(res: Int, vararg args: Any): String = getString(res, *args)

    fun clearBodyComponents() {
        bodyComponents.clear()
        body.removeAllViews()
    }

    fun onSetupComponents() {
        bodyComponents += TextComponent(TextModel(MNString.fromString(bundle.name)))
    }

    fun post(action: Runnable) = requireView().post(action)

    fun renderAndPopulate() = bodyComponents.forEach { body.addView(it.createView(body)) }
}
