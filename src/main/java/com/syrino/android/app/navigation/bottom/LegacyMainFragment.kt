/*
 * Base fragment of the main screen. It takes a layout id and holds a profile tab text component
 * labelled with the profile tab string, which subclasses may replace by overriding getProfileTab.
 */
package com.syrino.android.app.navigation.bottom

import androidx.fragment.app.Fragment
import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.components.text.TextModel

open class LegacyMainFragment(layout: Int = 0) : Fragment(layout) {
    private val profileTab = TextComponent(TextModel(MNString.fromStringRes(R.string.main_tab_profile)))

    open fun getProfileTab() = profileTab
}
