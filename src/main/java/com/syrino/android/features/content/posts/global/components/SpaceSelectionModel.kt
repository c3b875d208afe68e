package com.syrino.android.features.content.posts.global.components

import com.syrino.android.ui.components.search.SearchModel

/** Picking the space a new post goes to, by searching for it. */
class SpaceSelectionModel {
    val searchModel = SearchModel()
}
