package com.syrino.android.features.drawer.pages

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.syrino.android.app.managers.AppUtil
import kotlinx.coroutines.launch
import app.actions4.NavigationLambda
import com.syrino.android.R
import com.syrino.android.contexts.MBApplication
import com.syrino.android.ui.fragments.MBFragment

class NavigationDrawerFragment : MBFragment(R.string.drawer_title) {
    val drawerHost get() = MBApplication.mainActivity

    val viewModel by lazy {
        ViewModelProvider(this, NavigationLambda(12).invoke() as ViewModelProvider.Factory)[NavigationDrawerViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addText(viewModel.user.name)
        addText(viewModel.network.name)
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.sideEffects.collect { (it as? SideEffect.ShowCustomLink)?.run { AppUtil.launchBrowser(url); onShown.run() } }
        }
    }
}
