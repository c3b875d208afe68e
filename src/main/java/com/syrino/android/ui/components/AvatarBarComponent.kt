/*
 * Lists the model's avatars in a horizontal RecyclerView whose adapter is given this component.
 * Each render applies the model's gone flag and tells the adapter that every row changed.
 */
package com.syrino.android.ui.components

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.lambdas.AvatarBarAdapter
import com.syrino.android.ui.components.todo.base.BaseComponent

/** A row of member avatars. */
class AvatarBarComponent(model: AvatarBarModel = AvatarBarModel()) : BaseComponent<AvatarBarComponent, AvatarBarModel>(model) {
    override fun onCreateView(parent: ViewGroup): View = RecyclerView(parent.context).apply {
        layoutManager = LinearLayoutManager(parent.context, LinearLayoutManager.HORIZONTAL, false)
        adapter = AvatarBarAdapter(this@AvatarBarComponent)
    }

    @Suppress("NotifyDataSetChanged")
    override fun render(view: View) {
        // isGone changes only through AvatarBarModel.toggleGone.
        view.visibility = if (model.isGone) View.GONE else View.VISIBLE
        (view as RecyclerView).adapter!!.notifyDataSetChanged()
    }
}
