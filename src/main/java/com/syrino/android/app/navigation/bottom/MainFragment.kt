package com.syrino.android.app.navigation.bottom

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.actions4.MainFragmentCallback
import app.actions4.ScrollPagerToTabAction
import com.syrino.android.R
import com.syrino.android.app.navigation.bottom.viewmodels.MainFragmentModel
import com.syrino.android.app.navigation.bottom.viewmodels.MainFragmentModel.MainTabs
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.network.Api
import com.syrino.android.contexts.MBApplication
import com.syrino.android.features.feed.shared.FeedScreenHost
import com.syrino.android.features.chat.api.events.PrivateChatEvent
import com.syrino.android.features.chat.data.Conversations
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The main screen: a pager of the [MainTabs] over a bar with one button a tab. */
class MainFragment : Fragment(R.layout.fragment_main), FeedScreenHost {
    val viewModel by lazy { ViewModelProvider(this)[MainFragmentModel::class.java] }

    /** The scroll state of each visited tab. */
    val tabScrollStates = HashMap<MainTabs, BottomNavigationTab.TabState>()

    private val bar get() = requireView().findViewById<LinearLayout>(R.id.main_tabs)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<ComposeView>(R.id.main_pager).setContent {
            HorizontalPager(viewModel.pagerState) { page -> BasicText(stringResource(MainTabs.entries[page].title)) }
        }
        MainTabs.entries.forEach { tab ->
            bar.addView(TextView(requireContext()).apply {
                setText(tab.title)
                setOnClickListener { MainFragmentCallback(this@MainFragment, 1).invoke(BottomNavigationTab(tab)) }
            }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        }
        val scope = viewLifecycleOwner.lifecycleScope
        scope.launch { snapshotFlow { viewModel.pagerState.currentPage }.collect { MainFragmentCallback(this@MainFragment, 0).invoke(it) } }
        scope.launch { viewModel.currentTab.collect { tab -> (0 until bar.childCount).forEach { bar.getChildAt(it).isSelected = it == tab.ordinal } } }
        scope.launch {
            MBApplication.eventBus.events.filterIsInstance<PrivateChatEvent>().collect { MainFragmentCallback(this@MainFragment, 2).invoke(it) }
        }
    }

    /** Animates the pager to [page] on the UI thread's frame clock. */
    suspend fun scrollPagerToTab(page: Int) =
        withContext(AndroidUiDispatcher.Main) { ScrollPagerToTabAction(this@MainFragment, MainTabs.entries[page]).invoke() }

    /** Closes every screen opened over the main one. */
    fun showMainContent() = parentFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)

    /** Marks the chat tab while a conversation has unread messages. */
    fun refreshChatIndicator(animated: Boolean) {
        val unread = Conversations.getList().any { it.unreadCount > 0 }
        (bar.getChildAt(MainTabs.CHAT.ordinal) as TextView).text = getString(R.string.main_tab_chat) + if (unread) " •" else ""
    }

    /** The home feed shows under the network: its branding comes with the current network. */
    override fun refreshBranding(onRefreshed: MNAction) = Api.call(null, "GET", "/networks/current", null, Network::class.java,
        MNConsumer<Network> { Network.selected = it; onRefreshed.run() }, null)

    companion object {
        const val TAG = "main"
    }
}
