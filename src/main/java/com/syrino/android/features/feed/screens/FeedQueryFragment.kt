/*
 * Lets the member pick a feed sort from the server's list, writing the choice straight into the
 * FeedQuery it was given. When it is opened from a space feed, that object is the feed's own, so
 * the pick applies to the feed's next load. Checkboxes are built only after /feed_sorts answers,
 * so sortCheckboxGroup is unset until then.
 */
package com.syrino.android.features.feed.screens

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import app.ui.clicks.ClickActionHandler
import com.google.gson.reflect.TypeToken
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.app.network.Api
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.json.ListData
import com.syrino.android.features.feed.data.FeedQueryEntryData
import com.syrino.android.ui.components.CheckBoxGroup
import com.syrino.android.ui.components.CheckBoxModel
import com.syrino.android.ui.components.ContainerComponent
import com.syrino.android.ui.components.ContainerModel
import com.syrino.android.features.feed.models.FeedQuery
import com.syrino.android.ui.fragments.MBFragment
import com.syrino.android.ui.utils.DialogUtil

class FeedQueryFragment(private val feedQuery: FeedQuery = FeedQuery()) : MBFragment(R.string.feed_sort_title) {
    lateinit var sortCheckboxGroup: CheckBoxGroup
    /**
     * Reads and writes sortCheckboxGroup itself, so before the sorts load, reading it throws
     * UninitializedPropertyAccessException.
     */
    var sortsGroup by ::sortCheckboxGroup
    lateinit var filtersGroup: CheckBoxGroup
    val filtersHost = ContainerComponent(ContainerModel())
    val sortsHost = ContainerComponent(ContainerModel())

    fun getSpace() = OwnableSpace.get(getFeedOwner().id)

    fun getFeedQuery() = feedQuery

    /**
     * Adds each host's view to body the first time and re-renders it on later calls, so a second
     * call adds no duplicates.
     */
    fun refreshViews() = listOf(filtersHost, sortsHost).forEach { if (it.view == null) body.addView(it.createView(body)) else it.renderAndPopulate() }

    fun getFeedOwner() = getArgumentSafe("space", FlexSpace.EMPTY)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset sets sortId to 0, the value that FeedQuery.synchronize replaces with the space's
        // default sort.
        addText(getString(R.string.reset)).setOnClickListener { feedQuery.sortId = 0; ClickActionHandler(this, 17).onClick(it) }
        val list = LinearLayout(view.context).apply { orientation = LinearLayout.VERTICAL }.also(body::addView)
        Api.call(this, "GET", "/feed_sorts", null, object : TypeToken<ListData<FeedQueryEntryData>>() {}.type,
            MNConsumer<ListData<FeedQueryEntryData>> { page ->
                sortCheckboxGroup = CheckBoxGroup(list, page.items.map { CheckBoxModel(it.name, it).toggleChecked(feedQuery.isSort(it.id)) })
                // Tapping the current sort clears it to 0, and tapping any other sort picks it:
                // with sortId 7, tapping entry 7 gives 0 and tapping entry 9 gives 9.
                sortCheckboxGroup.setToggleHandler(MNConsumer { feedQuery.sortId = if (feedQuery.isSort(page.items[it].id)) 0 else page.items[it].id })
            },
            FeedResultConsumer(15, MNConsumer { DialogUtil.showError(it as CommandError) }))
    }
}
