/*
 * Lists the flex spaces found under the id passed in its arguments. On view creation it requests
 * them once and appends a row per space to the fragment body. A failed request shows an error
 * dialog instead.
 */
package com.syrino.android.features.discovery.screens

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.google.gson.reflect.TypeToken
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.network.Api
import com.syrino.android.data.json.ListData
import com.syrino.android.features.content.posts.moving.components.SpaceListItemComponent
import com.syrino.android.ui.components.text.TextModel
import com.syrino.android.ui.fragments.MBFragment
import com.syrino.android.ui.utils.DialogUtil

/** The flex spaces of a space that the member can join. */
class DiscoveryFragment : MBFragment(R.string.discovery_title) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the fragment has no arguments, and getLong yields 0 for a
        // missing key. Each item becomes a SpaceListItemComponent row in list order, and an empty
        // page adds nothing.
        Api.call(this, "GET", "/networks/${requireArguments().getLong(SPACE_ID)}/spaces", null, object : TypeToken<ListData<FlexSpace>>() {}.type,
            MNConsumer<ListData<FlexSpace>> { page -> page.items.forEach { body.addView(SpaceListItemComponent(TextModel(MNString.fromString(it.name))).createView(body)) } }, MNConsumer(DialogUtil::showError))
    }

    companion object {
        private const val SPACE_ID = "space_id"

        /**
         * The only builder that sets SPACE_ID, and the request path depends on it.
         */
        fun create(spaceId: Long) = DiscoveryFragment().apply { arguments = bundleOf(SPACE_ID to spaceId) }
    }
}
