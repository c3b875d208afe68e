/*
 * Lists a space's members by name, adding one text row for each, as read from the space's
 * space_members endpoint. The factory stores the bundle title, the space id and the
 * MemberQueryOptions as arguments. title reads the first, and onViewCreated reads the other two.
 * The reply's list is split into one emission per MemberData, so each name is added as it arrives.
 */
package com.syrino.android.features.members.screens

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.listeners.FunctionAdapter
import com.google.gson.reflect.TypeToken
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.network.Api
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.json.ListData
import com.syrino.android.data.json.MemberData
import com.syrino.android.data.models.query.MemberQueryOptions
import com.syrino.android.ui.fragments.MBFragment
import com.syrino.android.ui.utils.DialogUtil
import io.reactivex.Observable
import io.reactivex.functions.Function

/** The members of a space's bundle (plan) named in the title, those of one presence when filtered. */
class GeneralMembersListFragment : MBFragment() {
    /**
     * Throws if the fragment was made without the bundle argument; forBundleMembersFiltered always
     * sets it.
     */
    override val title get() = MNString.fromString(requireArguments().getString(BUNDLE)!!)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Example: a presenceFilterId of 7 gives "?presence=7", while a null id gives an empty
        // suffix, so no presence filter is sent.
        val presence = (requireArguments().getSerializable(OPTIONS) as MemberQueryOptions).presenceFilterId?.let { "?presence=$it" }.orEmpty()
        // On failure, a throwable that isn't a CommandError is wrapped as CommandError(0, its
        // message) before the dialog shows it.
        addSubscription(Api.request<ListData<MemberData>>("GET", "/spaces/${requireArguments().getLong(SPACE)}/space_members$presence", null, object : TypeToken<ListData<MemberData>>() {}.type)
            .toObservable().flatMap(FunctionAdapter { Observable.fromIterable((it as ListData<*>).items) } as Function<Any, Observable<MemberData>>)
            .subscribe({ addText(it.name) }, { DialogUtil.showError(it as? CommandError ?: CommandError(0, it.message)) }))
    }

    companion object {
        private const val BUNDLE = "bundle"
        private const val SPACE = "space"
        private const val OPTIONS = "options"

        @JvmStatic
        fun forBundleMembersFiltered(bundle: String, spaceId: Long, options: MemberQueryOptions) =
            GeneralMembersListFragment().apply { arguments = bundleOf(BUNDLE to bundle, SPACE to spaceId, OPTIONS to options) }
    }
}
