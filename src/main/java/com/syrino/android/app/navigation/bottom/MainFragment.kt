/*
 * Builds the main screen each time its view is created: tab containers added as child fragments, a
 * Compose HorizontalPager whose pages show those containers' views, and a bar with one button per
 * tab. Pager page changes, the view model's current tab and private chat events are collected in
 * the view's lifecycle scope and either forwarded to callbacks or used to mark the selected
 * button. The pager page index and the bar child index both follow MainTabs order, and every
 * lookup here depends on that. The fragment also marks unread chats on the chat button and reloads
 * the current network for feed branding.
 */
package com.syrino.android.app.navigation.bottom

import app.callbacks.dispatch.CallbackDispatcher
import app.dispatch.SwitchAction
import com.syrino.android.features.network.presenters.network.pusher.events.NetworkPusherEventListener
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.actions4.MainFragmentCallback
import app.actions4.NavigationLambda
import app.actions4.ScrollPagerToTabAction
import app.actions4.SwitchedAction
import com.syrino.android.R
import com.syrino.android.app.navigation.bottom.viewmodels.MainFragmentModel
import com.syrino.android.app.navigation.bottom.viewmodels.MainFragmentModel.MainTabs
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.network.Api
import com.syrino.android.contexts.MBApplication
import com.syrino.android.features.feed.shared.FeedScreenHost
import com.syrino.android.features.profile.screens.ProfileScreenSuppliers
import com.syrino.android.features.chat.api.events.PrivateChatEvent
import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.features.chat.fragments.ChatFragmentAction
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The main screen: a pager of the [MainTabs] over a bar with one button a tab. */
class MainFragment : LegacyMainFragment(R.layout.fragment_main), FeedScreenHost {
    /**
     * Scoped to this fragment, so the pager state and current tab survive view recreation and
     * configuration changes.
     */
    val viewModel by lazy { ViewModelProvider(this)[MainFragmentModel::class.java] }

    val tabScrollStates = HashMap<MainTabs, BottomNavigationTab.TabState>()

    private val bar get() = requireView().findViewById<LinearLayout>(R.id.main_tabs)

    /**
     * Returns the view model's component instead of the base one, so the profile button keeps the
     * same component when the view is rebuilt.
     */
    override fun getProfileTab() = viewModel.profileTab

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        SwitchedAction(Network.current(), this, 0).run()
        // Each tab's container is kept with this screen; the pager's pages show their views.
        if (childFragmentManager.fragments.isEmpty()) childFragmentManager.beginTransaction().apply {
            // List position becomes the tab: the fragment at index i is tagged
            // MainTabs.entries[i].name, so this list must follow MainTabs order.
            listOf(NavigationLambda(3), NavigationLambda(7), ProfileScreenSuppliers(29), NavigationLambda(5), NavigationLambda(6))
                .forEachIndexed { page, container -> add(container() as Fragment, MainTabs.entries[page].name) }
        }.commitNow()
        view.findViewById<ComposeView>(R.id.main_pager).setContent {
            // A beyondViewportPageCount equal to the tab count keeps every page composed. Each
            // page takes the child fragment's existing view by tag and first detaches it from any
            // earlier parent, since a View can have only one parent. The !! requires that child
            // and its view to exist.
            HorizontalPager(viewModel.pagerState, beyondViewportPageCount = MainTabs.entries.size) { page ->
                AndroidView({ childFragmentManager.findFragmentByTag(MainTabs.entries[page].name)!!.requireView().apply { (parent as? ViewGroup)?.removeView(this) } },
                    Modifier.fillMaxSize())
            }
        }
        // Buttons are added in MainTabs order, so bar child i is the tab with ordinal i. PROFILE
        // uses the profile component's view and every other tab uses a TextView showing the tab's
        // title, each with an equal weight of the bar's width.
        MainTabs.entries.forEach { tab ->
            bar.addView((if (tab == MainTabs.PROFILE) getProfileTab().createView(bar) else TextView(requireContext()).apply { setText(tab.title) }).apply {
                // Every click passes the tab, wrapped in a new BottomNavigationTab, to the same
                // callback; a PROFILE click runs one extra action first.
                setOnClickListener {
                    if (tab == MainTabs.PROFILE) ChatFragmentAction(10).run()
                    MainFragmentCallback(this@MainFragment, 1).invoke(BottomNavigationTab(tab))
                }
            }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        }
        // The view's lifecycle scope cancels these collectors when the view is destroyed, and the
        // next onViewCreated starts new ones.
        val scope = viewLifecycleOwner.lifecycleScope
        SwitchAction(NetworkPusherEventListener(scope), 21).run()
        // snapshotFlow emits the pager's current page at start and again each time it changes,
        // passing the page index to the callback.
        scope.launch { snapshotFlow { viewModel.pagerState.currentPage }.collect { MainFragmentCallback(this@MainFragment, 0).invoke(it) } }
        // Selects only the bar child whose index equals the tab's ordinal; for example, CHAT
        // (ordinal 2) selects the third button and clears the others.
        scope.launch { viewModel.currentTab.collect { tab -> (0 until bar.childCount).forEach { bar.getChildAt(it).isSelected = it == tab.ordinal } } }
        scope.launch {
            // Only PrivateChatEvent items from the app event bus reach the callback.
            MBApplication.eventBus.events.filterIsInstance<PrivateChatEvent>().collect { MainFragmentCallback(this@MainFragment, 2).invoke(it) }
        }
    }

    /** Animates the pager to [page] on the UI thread's frame clock. */
    suspend fun scrollPagerToTab(page: Int) =
        withContext(AndroidUiDispatcher.Main) { ScrollPagerToTabAction(this@MainFragment, MainTabs.entries[page]).invoke() }

    /**
     * Pops the whole back stack of the manager holding this fragment, inclusive, and returns
     * whether anything was popped.
     */
    fun showMainContent() = parentFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)

    /**
     * Appends a dot to the chat button's label when any conversation has an unread count above
     * zero, and otherwise restores the plain label. The CHAT button is a TextView because only
     * PROFILE uses another view.
     */
    fun refreshChatIndicator(animated: Boolean) {
        @Suppress("UNCHECKED_CAST")
        val unread = (NavigationLambda(10)() as List<Conversation>).any { it.unreadCount > 0 }
        (bar.getChildAt(MainTabs.CHAT.ordinal) as TextView).text = getString(R.string.main_tab_chat) + if (unread) " •" else ""
    }

    /** The home feed shows under the network: its branding comes with the current network. */
    override fun refreshBranding(onRefreshed: MNAction) = Api.call(null, "GET", "/networks/current", null, Network::class.java,
        MNConsumer<Network> { Network.selected = it; onRefreshed.run() }, CallbackDispatcher(20))

    companion object {
        // FragmentNavigator.mainFragment finds this fragment by this tag.
        const val TAG = "main"
    }
}
