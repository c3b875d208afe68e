package com.syrino.android.features.chat.fragments

import android.content.Intent
import android.provider.MediaStore
import android.widget.EditText
import com.syrino.android.contexts.MBApplication

/** 12 trims a personal link's text; 13 opens the camera for a new avatar once the camera may be used. */
class JoinAboutPageLambda(private val code: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (code) {
            12 -> (value as EditText).run { setText(text.trim()) }
            13 -> if (value == true) MBApplication.mainActivity.startActivity(Intent(MediaStore.ACTION_IMAGE_CAPTURE))
        }
    }
}
