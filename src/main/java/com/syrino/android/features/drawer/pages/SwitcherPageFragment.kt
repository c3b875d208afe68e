/*
 * Loads the member's networks once the view exists, adds a menu row per network to one container,
 * and renders the container after all rows are in. Tapping a row switches to that network through
 * App, and the fragment-wide isBusy flag lets only one switch start. The row's right item leaves
 * the network with a DELETE request under a dark loading dialog. Both outcomes reach the same
 * dispatcher as an AppSessionResult.
 */
package com.syrino.android.features.drawer.pages

import android.os.Bundle
import android.view.View
import app.deferred.DeferredUiAction
import com.google.gson.reflect.TypeToken
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.App
import com.syrino.android.app.managers.AppSessionResult
import com.syrino.android.app.network.Api
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.json.ListData
import com.syrino.android.data.json.TagData
import com.syrino.android.features.chat.fragments.CallbackDispatcher
import com.syrino.android.ui.components.ContainerComponent
import com.syrino.android.ui.components.ContainerModel
import com.syrino.android.ui.components.MenuItemComponent
import com.syrino.android.ui.components.MenuItemModel
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.fragments.MBFragment

/** The drawer's page of the member's networks, a row each. */
class SwitcherPageFragment : MBFragment(R.string.switcher_title) {
    val drawerHost get() = MBApplication.mainActivity
    val menuContainer = ContainerComponent(ContainerModel())
    /**
     * Shared by all rows: once a switch starts, taps on any row do nothing while the flag stays
     * true.
     */
    var isBusy = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        body.addView(menuContainer.createView(body))
        Api.call(this, "GET", "/networks", null, object : TypeToken<ListData<TagData>>() {}.type, MNConsumer<ListData<TagData>> { page ->
            page.items.forEach { network ->
                val row = MenuItemComponent(MenuItemModel(network.name, getString(R.string.switcher_leave)))
                row.clickListener = MNConsumer {
                    if (!isBusy) {
                        isBusy = true
                        row.model.apply { isBusy = true; markDirty() }
                        // The switch result first runs a deferred UI action, then goes to the
                        // dispatcher together with the row's model.
                        App.switchToNetwork(this, network.id, MNConsumer { DeferredUiAction(this, 22).run(); CallbackDispatcher(row.model, this, 17).accept(it) })
                    }
                }
                row.model.onRightItemClick = MNAction {
                    // Made per tap and used for both outcomes, so success and failure take the
                    // same path.
                    val done = CallbackDispatcher(this, row, 18)
                    LoadingDialog.showDark()
                    // Success sends AppSessionResult(true); failure sends false together with the
                    // error.
                    Api.call(this, "DELETE", "/networks/${network.id}", null, Any::class.java, MNConsumer<Any> { done.accept(AppSessionResult(true)) },
                        MNConsumer { done.accept(AppSessionResult(false, it)) })
                }
                menuContainer.addChild(row)
            }
            // Called once after the loop, so the container draws all rows together; an empty page
            // still renders an empty container.
            renderAndPopulate()
        }, null)
    }

    fun renderAndPopulate() = menuContainer.renderAndPopulate()
}
