/*
 * Shows a space's highlighted hashtags as one line of Compose text, read from a HashtabModel.
 */
package com.syrino.android.features.hashtags.fragments

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.text.BasicText
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import app.binding2.DeferredBinder
import com.syrino.android.R
import com.syrino.android.features.hashtags.models.HashtabModel
import com.syrino.android.ui.fragments.MBFragment

/** A space's highlighted hashtags. */
class HashtabFragment : MBFragment(R.string.hashtags_title) {
    /**
     * The factory comes from DeferredBinder; ViewModelProvider keeps one HashtabModel per
     * fragment, so a new view reuses the loaded list.
     */
    val model by lazy { ViewModelProvider(this, DeferredBinder(this, 18)() as ViewModelProvider.Factory)[HashtabModel::class.java] }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reading highlightedHashtags triggers its lazy load; tags ["a", "b"] show as "#a #b".
        body.addView(ComposeView(viewContext).apply { setContent { BasicText(model.highlightedHashtags.hashtags.joinToString(" ") { "#$it" }) } })
    }
}
