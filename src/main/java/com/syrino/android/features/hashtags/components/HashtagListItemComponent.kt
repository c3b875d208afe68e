/*
 * Draws one hashtag as a TextView that shows '#' plus the model's text and sends taps to
 * ClickActionHandler.
 */
package com.syrino.android.features.hashtags.components

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.binding2.DeferredBinder
import app.ui.clicks.ClickActionHandler
import com.syrino.android.databinding.ComponentHashtagListItemBinding
import com.syrino.android.features.hashtags.models.HashtagListItemModel
import com.syrino.android.ui.components.todo.base.BaseComponent

class HashtagListItemComponent(model: HashtagListItemModel) : BaseComponent<HashtagListItemComponent, HashtagListItemModel>(model) {
    override fun onCreateView(parent: ViewGroup): View = TextView(parent.context).apply { setOnClickListener(ClickActionHandler(this@HashtagListItemComponent, 3)) }

    /**
     * The text goes on the root view of the binding that DeferredBinder returns, and that root
     * must be a TextView or the cast throws.
     */
    override fun render(view: View) {
        ((DeferredBinder(this, 15)() as ComponentHashtagListItemBinding).root as TextView).text = "#" + model.hashtagText
    }
}
