/*
 * Suspends while the view model's pager animates to the page at the tab's ordinal, so tab
 * declaration order must match page order.
 */
package app.actions4

import com.syrino.android.app.navigation.bottom.MainFragment
import com.syrino.android.app.navigation.bottom.viewmodels.MainFragmentModel

class ScrollPagerToTabAction(val fragment: MainFragment, val tab: MainFragmentModel.MainTabs) {
  suspend operator fun invoke() {
    fragment.viewModel.pagerState.animateScrollToPage(tab.ordinal)
  }
}
