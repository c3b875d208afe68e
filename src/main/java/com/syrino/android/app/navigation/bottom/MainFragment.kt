package com.syrino.android.app.navigation.bottom

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.text.BasicText
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.syrino.android.R
import com.syrino.android.app.navigation.bottom.viewmodels.MainFragmentModel
import com.syrino.android.app.navigation.bottom.viewmodels.MainFragmentModel.MainTabs

/** The main screen: a pager of the [MainTabs] over a bar with one button a tab. */
class MainFragment : Fragment(R.layout.fragment_main) {
    val viewModel by lazy { ViewModelProvider(this)[MainFragmentModel::class.java] }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<ComposeView>(R.id.main_pager).setContent {
            HorizontalPager(viewModel.pagerState) { page -> BasicText(stringResource(MainTabs.entries[page].title)) }
        }
        val bar = view.findViewById<LinearLayout>(R.id.main_tabs)
        MainTabs.entries.forEach { tab ->
            bar.addView(TextView(requireContext()).apply { setText(tab.title) },
                LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    companion object {
        const val TAG = "main"
    }
}
