package com.syrino.android.features.profile.screens

import com.syrino.android.app.managers.AppUtil

/** 0 adds a link's field to [fragment]; 1 puts the keyboard away. */
class ChatCallback(private val fragment: PersonalLinksEditFragment, private val code: Int) : () -> Unit {
    override fun invoke() {
        if (code == 0) fragment.listCreator.addItem() else AppUtil.hideKeyboard()
    }
}
