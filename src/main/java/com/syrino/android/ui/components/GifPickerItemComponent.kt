/*
 * Shows a GIF picker cell as a grey ImageView. Its taps go to a ViewClickDispatcher built from
 * this component, and render leaves the view unchanged.
 */
package com.syrino.android.ui.components

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.ui.dispatch.ViewClickDispatcher
import com.syrino.android.ui.components.todo.base.BaseComponent

class GifPickerItemComponent(model: GifPickerItemModel) : BaseComponent<GifPickerItemComponent, GifPickerItemModel>(model) {
    override fun onCreateView(parent: ViewGroup): View = ImageView(parent.context).apply {
        setBackgroundColor(0xFFBDBDBD.toInt())
        setOnClickListener(ViewClickDispatcher(this@GifPickerItemComponent, 18))
    }

    override fun render(view: View) = Unit
}
