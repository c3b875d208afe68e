/*
 * Routes main-fragment callbacks by kind: kind 0 passes a page index to the view model, and kind 1
 * scrolls the pager to a tab and copies that tab's saved scroll state into the view model's map.
 * Both run inside a coroutine on the fragment's lifecycle scope. Any other kind expects a
 * PrivateChatEvent and refreshes the chat indicator with false.
 */
package app.actions4

import androidx.lifecycle.lifecycleScope

import com.syrino.android.app.navigation.bottom.BottomNavigationTab
import com.syrino.android.app.navigation.bottom.MainFragment
import com.syrino.android.features.chat.api.events.PrivateChatEvent

import kotlinx.coroutines.launch

class MainFragmentCallback(val fragment: MainFragment, val kind: Int) : Function1<Any, Unit> {
 override fun invoke(it: Any) {
    when (kind) {
      0  -> {
        val position = it as Int
        fragment.lifecycleScope.launch {
          fragment.viewModel.onPageChange(position)
        }
      }
      1 -> {
        val model = it as BottomNavigationTab
        fragment.lifecycleScope.launch {
          fragment.scrollPagerToTab(model.mainTab.pagerPage)

          // computeIfAbsent creates an empty TabState for a tab that has none yet, so both the
          // source here and the target below exist before the fields are copied.
          val scrollState = fragment.tabScrollStates.computeIfAbsent(model.mainTab) {
            BottomNavigationTab.TabState()
          }

          fragment.viewModel.tabScrollState.computeIfAbsent(model.mainTab) {
            BottomNavigationTab.TabState()
          }.let {
              it.position = scrollState.position
              it.itemDataSet = scrollState.itemDataSet?.copy()
              it.position = scrollState.position
              it.headerVisibilityRatio = scrollState.headerVisibilityRatio
              it.headerScrollStep = scrollState.headerScrollStep
              it.recyclerViewY = scrollState.recyclerViewY
          }
        }
      }
      else -> {
        it as PrivateChatEvent
        fragment.refreshChatIndicator(false)
      }
    }
 }
}
