package com.syrino.android.features.chat.fragments

import android.content.Intent
import android.provider.MediaStore
import android.widget.EditText
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.contexts.MBApplication
import com.syrino.android.ui.fragments.BaseAboutFragment

/** 12 trims a personal link; 13, once the camera may be used, opens it for a new avatar; 16 opens a space's about page. */
class JoinAboutPageLambda(private val code: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (code == 12) (value as EditText).run { setText(text.trim()) }
        else if (code == 16) BaseAboutFragment.create(value as OwnableSpace).show()
        else if (value == true) MBApplication.mainActivity.startActivity(Intent(MediaStore.ACTION_IMAGE_CAPTURE))
    }
}
