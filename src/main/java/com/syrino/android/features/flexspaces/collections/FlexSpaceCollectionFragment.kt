/*
 * Shows the name of one collection: create stores the collection id in the arguments, and
 * onViewCreated fetches /collections/{id} and adds the returned name as text.
 */
package com.syrino.android.features.flexspaces.collections

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.google.gson.JsonObject
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.Api
import com.syrino.android.ui.fragments.MBFragment

class FlexSpaceCollectionFragment : MBFragment(R.string.collection_title) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getLong returns 0 when the id is missing; the response must hold a "name" string, or
        // reading it throws.
        Api.call(this, "GET", "/collections/${requireArguments().getLong(ID)}", null, JsonObject::class.java,
            MNConsumer<JsonObject> { addText(it["name"].asString) }, null)
    }

    companion object {
        private const val ID = "id"

        fun create(collectionId: Long) = FlexSpaceCollectionFragment().apply { arguments = bundleOf(ID to collectionId) }
    }
}
