package com.syrino.android.features.drawer.pages

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.gson.reflect.TypeToken
import com.syrino.android.app.managers.AppUtil
import kotlinx.coroutines.launch
import app.actions4.NavigationLambda
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.navigation.commands.NavigateToSpace
import com.syrino.android.app.network.Api
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.json.ListData
import com.syrino.android.ui.fragments.MBFragment
import com.syrino.android.utils.sendNavigationCommand

class NavigationDrawerFragment : MBFragment(R.string.drawer_title) {
    val drawerHost get() = MBApplication.mainActivity

    val viewModel by lazy {
        ViewModelProvider(this, NavigationLambda(12).invoke() as ViewModelProvider.Factory)[NavigationDrawerViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addText(viewModel.user.name)
        addText(viewModel.network.name)
        // The network's spaces: a tap opens the space.
        Api.call(this, "GET", "/spaces?network_id=${viewModel.network.id}", null, object : TypeToken<ListData<FlexSpace>>() {}.type,
            MNConsumer<ListData<FlexSpace>> { spaces ->
                spaces.items.forEach { space -> addText(space.name).setOnClickListener { drawerHost.closeDrawer(); NavigateToSpace(space.id, null, null).sendNavigationCommand() } }
            }, null)
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.sideEffects.collect { (it as? SideEffect.ShowCustomLink)?.run { AppUtil.launchBrowser(url); onShown.run() } }
        }
    }
}
