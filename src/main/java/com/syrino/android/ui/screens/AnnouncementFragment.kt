package com.syrino.android.ui.screens

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.ui.clicks.ClickActionHandler
import com.google.gson.annotations.SerializedName
import com.syrino.android.R
import com.syrino.android.data.json.JsonData
import com.syrino.android.data.json.MemberData
import com.syrino.android.ui.components.recycler.RecyclerComponent
import com.syrino.android.ui.views.recycler.TextRowsAdapter
import com.syrino.android.ui.fragments.MBFragment

class AnnouncementFragment : MBFragment(R.string.announcement_title) {
    class Announcement(@SerializedName("body") val body: String = "", @SerializedName("creator") val creator: MemberData = MemberData()) : JsonData()

    class RecyclerViewAdapter(@JvmField val `this$0`: AnnouncementFragment) :
        TextRowsAdapter(`this$0`.announcement.let { mutableListOf(it.body, it.creator.name) }) {
        init {
            rowClickListener = ClickActionHandler(this, 21)
        }
    }

    val announcement get() = requireArguments().getSerializable(ANNOUNCEMENT) as Announcement

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        body.addView(RecyclerComponent(view.context).also { it.adapter = RecyclerViewAdapter(this) })
    }

    companion object {
        private const val ANNOUNCEMENT = "announcement"

        fun create(announcement: Announcement) = AnnouncementFragment().apply { arguments = bundleOf(ANNOUNCEMENT to announcement) }
    }
}
