package com.syrino.android.features.search.components

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import app.search.ui.ActionClickListener
import com.syrino.android.data.json.PostData
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/** A space's page found by search, living as long as [owner]; a tap opens the page in its space. */
class SearchResultSpacePageComponent(model: Model, owner: LifecycleOwner) :
    BaseComponent<SearchResultSpacePageComponent, SearchResultSpacePageComponent.Model>(model), LifecycleOwner by owner {
    class Model(val postData: PostData) : BaseComponentModel()

    override fun onCreateView(parent: ViewGroup): View =
        TextView(parent.context).apply { text = model.postData.title; setOnClickListener(ActionClickListener(this@SearchResultSpacePageComponent, 2)) }

    override fun render(view: View) = Unit
}
