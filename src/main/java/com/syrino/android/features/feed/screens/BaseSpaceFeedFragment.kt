package com.syrino.android.features.feed.screens

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.syrino.android.app.models.spaces.SpaceContext
import com.syrino.android.data.constants.TitleColorStyle
import com.syrino.android.ui.components.headers.HeaderComponent
import com.syrino.android.ui.components.headers.TitleComponent
import com.syrino.android.ui.components.headers.TitleModel

open class BaseSpaceFeedFragment(titleRes: Int) : BaseFeedFragment(titleRes) {
    var primarySpaceContext = SpaceContext(SpaceContext.Theme(Color.WHITE, TitleColorStyle.DEFAULT))
    val headerComponent = HeaderComponent()
    val titleComponent = TitleComponent(TitleModel.createFor(this))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        titleComponent.attachToFragment(this)
        body.addView(headerComponent.createView(body))
        body.addView(feedComponent.createView(body))
    }
}
