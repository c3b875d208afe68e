package com.syrino.android.features.content.composer.toolbar

import com.syrino.android.app.analytics.AnalyticsContext
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.content.composer.component.ComposerComponentModel.DraftPost
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/** The post composer's toolbar: the draft its buttons attach to, and what its hashtag button runs. */
class ComposerToolbarComponentModel(
    val draftPost: DraftPost = DraftPost(),
    val analyticsContext: AnalyticsContext = AnalyticsContext(),
    var onHashtagButtonClicked: MNAction? = null,
) : BaseComponentModel()
