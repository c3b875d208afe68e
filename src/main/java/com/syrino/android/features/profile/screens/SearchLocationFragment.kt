/*
 * Shows a text field above a recycler list of places. Every edit copies the term into the search
 * bar model, runs a deferred action on that model and reloads the adapter. setLocation takes a
 * tapped place one of two ways, depending on what the adapter provider returns for code 0. A
 * result of false hands the place name back to the parent fragment manager as a fragment result.
 * Anything else saves the name on the signed-in user behind a dark loading dialog. The
 * isSavingLocation flag guards that save.
 */
package com.syrino.android.features.profile.screens

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import app.actions3.DeferredAction
import app.menu.actions.DispatchFunction0
import com.syrino.android.R
import com.syrino.android.app.component.searchbar.SearchBarModel
import com.syrino.android.data.json.LocationData
import com.syrino.android.data.models.User
import com.syrino.android.features.chat.fragments.ChatFragmentAction
import com.syrino.android.features.profile.models.LocationLoader
import com.syrino.android.ui.components.recycler.ComponentAdapter
import com.syrino.android.ui.components.recycler.RecyclerComponent
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.fragments.MBFragment

/** Finds a place; the one tapped becomes the signed-in user's location, or is handed back as the result [LOCATION]. */
class SearchLocationFragment : MBFragment(R.string.location_search_title) {
    /**
     * Built on first access rather than at construction, from the supplier with code 2 and cast to
     * LocationLoader; the cast throws if the supplier returns another type.
     */
    val locationLoader by lazy { ProfileScreenSuppliers(2).invoke() as LocationLoader }
    val componentAdapter by lazy { LocationAdapterProvider(this, 1).invoke() as ComponentAdapter }
    val searchBar = SearchBarModel()
    lateinit var listComponent: RecyclerComponent
    /**
     * Raised when a server save starts; while it is true, setLocation ignores further taps instead
     * of sending a second update.
     */
    var isSavingLocation = false

    /**
     * Falls back to default when the key is missing, but requireArguments throws
     * IllegalStateException if the fragment has no arguments bundle at all.
     */
    fun getArgumentSafe(key: String, default: Boolean) = requireArguments().getBoolean(key, default)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The field is created in code and appended to body before the list, so it sits above the
        // results.
        body.addView(EditText(view.context).apply {
            setHint(R.string.location_search_hint)
            // searchBar.searchTerm is written first, so the deferred action and the reload that
            // follow both see the new term.
            doAfterTextChanged {
                searchBar.searchTerm = it.toString()
                DeferredAction(this@SearchLocationFragment, searchBar, 25).run()
                componentAdapter.reload(SearchLocationCallback(this@SearchLocationFragment, 1))
            }
        })
        // listComponent is only assigned here, so reading it before onViewCreated throws
        // UninitializedPropertyAccessException.
        listComponent = RecyclerComponent(view.context).also { it.adapter = componentAdapter; body.addView(it) }
    }

    fun setLocation(location: LocationData) {
        // Only a result of exactly false takes this branch; true, null or any other value falls
        // through to the server save.
        if (LocationAdapterProvider(this, 0).invoke() == false) {
            // A place named Lyon reaches the parent as a bundle with location=Lyon under the
            // request key "location", and nothing is saved on the server.
            parentFragmentManager.setFragmentResult(LOCATION, bundleOf(LOCATION to location.name))
            DispatchFunction0(20)()
        } else if (!isSavingLocation) {
            // The flag is raised before the loading dialog and the request, so a repeated tap
            // arriving in between already sees true and is dropped.
            isSavingLocation = true
            LoadingDialog.showDark()
            User.current().update(mapOf(LOCATION to location.name), SearchLocationCallback(this, 0)) {
                ChatFragmentAction(21).run()
                DispatchFunction0(21)()
            }
        }
    }

    companion object {
        const val LOCATION = "location"

        fun create(saveOnServer: Boolean) = SearchLocationFragment().apply { arguments = bundleOf("save_on_server" to saveOnServer) }
    }
}
