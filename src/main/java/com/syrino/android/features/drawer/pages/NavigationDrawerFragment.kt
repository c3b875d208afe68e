/*
 * Builds the navigation drawer: rows for the signed-in user and network, fixed buttons, then rows
 * filled in from three list requests. Taps on network pages, collections and custom links go to
 * NavigationDrawerViewModel through ActionDispatcher, and the other taps run their own actions.
 * For the life of its view, the fragment collects the model's side effects and opens a custom link
 * in the browser when one arrives.
 */
package com.syrino.android.features.drawer.pages

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.events.callbacks.DispatchAction
import app.menu.actions.NavigationMenuAction
import app.menu.actions.ShowSpaceAboutAction
import com.google.gson.reflect.TypeToken
import com.syrino.android.app.managers.AppUtil
import kotlinx.coroutines.launch
import app.actions4.NavigationLambda
import app.dispatch3.ActionDispatcher
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.models.spaces.features.api.Discovery
import com.syrino.android.app.models.spaces.features.api.Event
import com.syrino.android.app.models.spaces.features.api.Feed
import com.syrino.android.app.models.spaces.features.api.MemberList
import com.syrino.android.app.navigation.commands.NavigateToSpace
import com.syrino.android.app.network.Api
import com.syrino.android.app.network.CommandError
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.json.ListData
import com.syrino.android.data.json.space.CustomLinkData
import com.syrino.android.features.chat.fragments.CallbackDispatcher
import com.syrino.android.features.flexspaces.api.FlexSpaceCollection
import com.syrino.android.ui.fragments.MBFragment
import com.syrino.android.ui.utils.DialogUtil
import com.syrino.android.utils.sendNavigationCommand

class NavigationDrawerFragment : MBFragment(R.string.drawer_title) {
    /**
     * Read from the application on each use, so it gives whatever main activity MBApplication
     * holds at the time of the tap.
     */
    val drawerHost get() = MBApplication.mainActivity

    /**
     * First read in onViewCreated. ViewModelProvider returns the same instance from the fragment's
     * store, so the model outlives a rebuilt view.
     */
    val viewModel by lazy {
        ViewModelProvider(this, NavigationLambda(12).invoke() as ViewModelProvider.Factory)[NavigationDrawerViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addText(viewModel.user.name).setOnClickListener { DispatchAction(16).run() }
        addText(viewModel.network.name).setOnClickListener { ShowSpaceAboutAction(true, 0, NavigationLambda(8), MNConsumer<CommandError>(DialogUtil::showError))() }
        addButton(R.string.switcher_title) { SwitcherPageFragment().show() }
        addButton(R.string.close) { NavigationMenuAction(10).run() }
        // Read once here. The buttons below capture this id, so they keep the network shown when
        // the view was built even if the supplier later returns another one.
        val id = viewModel.network.id
        // The network's pages open through the drawer's model, which hears when each is shown.
        addButton(R.string.space_feature_feed) { ActionDispatcher(viewModel, Feed(id), 9)() }
        addButton(R.string.space_feature_events) { ActionDispatcher(viewModel, Event(id), 8)() }
        addButton(R.string.members_title) { ActionDispatcher(viewModel, MemberList(id), 10)() }
        addButton(R.string.discovery_title) { ActionDispatcher(viewModel, Discovery(id), 6)() }
        // Each space row closes the drawer before it sends the navigation command.
        list<FlexSpace>("/networks/$id/spaces", object : TypeToken<ListData<FlexSpace>>() {}) { space ->
            addText(space.name).setOnClickListener { drawerHost.closeDrawer(); NavigateToSpace(space.id, null, null).sendNavigationCommand() }
        }
        list<FlexSpaceCollection>("/collections", object : TypeToken<ListData<FlexSpaceCollection>>() {}) { collection ->
            addText(getString(R.string.create_flex_space_in, collection.name)).setOnClickListener { ActionDispatcher(viewModel, collection, kind = 4)() }
        }
        // The row shows the raw URL, and a tap only dispatches the link to the model.
        list<CustomLinkData>("/networks/$id/custom_links", object : TypeToken<ListData<CustomLinkData>>() {}) { link ->
            addText(link.url).setOnClickListener { ActionDispatcher(viewModel, link, 5)() }
        }
        // Collection runs in the view's lifecycle scope, so it stops when the view is destroyed. A
        // StateFlow first delivers its current value to each new collector. The safe cast skips
        // null and any other kind of side effect.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.sideEffects.collect { (it as? SideEffect.ShowCustomLink)?.run { AppUtil.launchBrowser(url); CallbackDispatcher(this@NavigationDrawerFragment, this, 16).accept(false) } }
        }
    }

    /**
     * Shared loader for the three lists: it requests path, hands each item of the page to row in
     * order and passes no error handler.
     */
    private fun <T> list(path: String, type: TypeToken<ListData<T>>, row: (T) -> Unit) =
        Api.call(this, "GET", path, null, type.type, MNConsumer<ListData<T>> { it.items.forEach(row) }, null)

    /** A link the drawer was about to open is dropped with it. */
    override fun onDestroyView() {
        ActionDispatcher(null, viewModel, 7)()
        super.onDestroyView()
    }
}
