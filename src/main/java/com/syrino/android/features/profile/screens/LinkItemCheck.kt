package com.syrino.android.features.profile.screens

import android.util.Patterns
import android.widget.EditText
import kotlin.jvm.internal.Ref

/** 0: a personal link that isn't a web address sets [invalid]. */
class LinkItemCheck(private val invalid: Ref.BooleanRef, val code: Int) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        val link = (item as EditText).text.toString()
        if (link.isNotEmpty() && !Patterns.WEB_URL.matcher(link).matches()) invalid.element = true
    }
}
