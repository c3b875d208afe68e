package com.syrino.android.features.content.posts.global.components

import com.syrino.android.ui.components.todo.base.BaseComponentModel

/** The features a new post can be made with; [onFeatureSelected] gets the one picked. */
class FeatureSelectionModel(val onFeatureSelected: (String) -> Unit) : BaseComponentModel()
