package com.syrino.android.features.feed.shared

import android.view.Gravity
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/** A feed's posts, and what shows, and where, while it has none. */
class FeedModel : BaseComponentModel() {
    val posts = mutableListOf<String>()
    var emptyStateComponent: BaseComponent<*, *>? = null
    var emptyStateAlignment = Gravity.TOP
}
