package com.syrino.android.features.course.screens

import android.os.Bundle
import android.view.View
import com.syrino.android.R
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.components.text.TextModel
import com.syrino.android.ui.fragments.MBFragment

/** A course item of the space handed in, with a card to go on to the next item. */
class CourseContentFragment : MBFragment(R.string.course_title) {
    val space get() = getArgumentSafe("space", FlexSpace.EMPTY)
    val postNavigationCardModel = TextModel(MNString.fromStringRes(R.string.next))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        body.addView(TextComponent(postNavigationCardModel).createView(body))
    }
}
