/*
 * Opens location search from the profile editor, types a place and taps the single result. A
 * successful save returns to the editor. A failed save shows an error, removes the loading dialog
 * and resets the screen's saving flag.
 */
package com.syrino.android.features.profile.screens

import android.widget.*
import com.syrino.android.*
import com.syrino.android.app.managers.AppConfig
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.ui.dialogs.LoadingDialog
import java.net.ServerSocket
import org.junit.Assert.*
import org.junit.Test

class SearchLocationCallbackTest : AppTest() {
    private fun pick(term: String): SearchLocationFragment {
        TestApp.start()
        FragmentNavigator.showFragment(ProfileEditFragment.create())
        (FragmentNavigator.currentFragmentNonDialog as ProfileEditFragment).body.getChildAt(0).performClick()
        // The editor's body child 0 opened this search screen.
        val screen = FragmentNavigator.currentFragmentNonDialog as SearchLocationFragment
        (screen.body.getChildAt(0) as EditText).setText(term)
        await("place found") { screen.listComponent.childCount == 1 }
        return screen
    }

    @Test
    fun savesThePlaceTappedAsTheUsersLocation() {
        pick("Lisbon").listComponent.getChildAt(0).performClick()
        await("back in the editor") { title() == "Edit profile" }
    }

    @Test
    fun showsTheErrorWhenTheLocationCantBeSaved() {
        val screen = pick("Porto")
        // Binding port 0 and then closing the socket yields a local port with no listener, so the
        // save request cannot connect.
        AppConfig.apiBaseUrl = ServerSocket(0).use { "http://127.0.0.1:${it.localPort}" }
        screen.listComponent.getChildAt(0).performClick()
        await("error") { dialogMessage() != null }
        assertEquals(null, LoadingDialog.current())
        assertFalse(screen.isSavingLocation)
    }
}
