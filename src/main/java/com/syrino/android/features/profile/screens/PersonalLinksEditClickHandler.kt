package com.syrino.android.features.profile.screens

import android.widget.EditText
import com.syrino.android.R
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.data.models.User
import com.syrino.android.models.utils.ToastUtil

/** 0 saves the links of [fragment] on the server; 1, told the keyboard went away, takes the focus off the fields. */
class PersonalLinksEditClickHandler(private val fragment: PersonalLinksEditFragment, private val code: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (code == 1) {
            if (value == false) fragment.requireView().findFocus()?.clearFocus()
            return
        }
        fragment.forEachPersonalLink()
        val links = mutableListOf<String>()
        fragment.listCreator.iterateOnItems { links += (it as EditText).text.toString() }
        User.current().update(mapOf("personal_links" to links.filter { it.isNotEmpty() })) {
            ToastUtil.showSuccess(R.string.personal_links_saved)
            FragmentNavigator.handleBackPressed()
        }
    }
}
