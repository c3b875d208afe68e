package com.syrino.android.features.profile.screens

import app.promo.SwitchRunnable
import com.syrino.android.ui.dialogs.LoadingDialog

/** 0 checks the links of [fragment] and saves them on the server; 1, told the keyboard went away, takes the focus off the fields. */
class PersonalLinksEditClickHandler(private val fragment: PersonalLinksEditFragment, private val code: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (code == 1) {
            if (value == false) fragment.requireView().findFocus()?.clearFocus()
            return
        }
        fragment.forEachPersonalLink()
        LoadingDialog.showDark()
        SwitchRunnable(fragment, ProfileRetryAction(fragment), 21)()
    }
}
