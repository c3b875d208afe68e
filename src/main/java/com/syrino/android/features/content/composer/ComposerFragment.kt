/*
 * Builds a post-writing screen from a text box and the composer toolbar. Every text change is
 * copied into the toolbar's draft. The hashtag button appends "#" to the box.
 */
package com.syrino.android.features.content.composer

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import app.menu.actions.NavigationMenuAction
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.content.composer.toolbar.ComposerToolbarComponent
import com.syrino.android.features.content.composer.toolbar.ComposerToolbarComponentModel
import com.syrino.android.ui.fragments.MBFragment

class ComposerFragment : MBFragment(R.string.composer_title) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val text = EditText(viewContext).also(body::addView)
        val toolbar = ComposerToolbarComponent(ComposerToolbarComponentModel(onHashtagButtonClicked = MNAction { text.append("#") }), this)
        val draft = toolbar.model.draftPost
        // Setting attachmentType to 0 means no attachment; markDirty makes the toolbar re-render,
        // so its attachment label clears.
        toolbar.optionMenu.model.onUndoClick = MNAction { draft.attachmentType = 0; toolbar.model.markDirty() }
        body.addView(toolbar.createView(body))
        text.doAfterTextChanged { draft.text = "$it" }
        addButton(R.string.cancel) { NavigationMenuAction(12).run() }
        // Focus goes to the box once the box is in place, before navigation action 26 runs.
        text.requestFocus()
        NavigationMenuAction(26).run()
    }
}
