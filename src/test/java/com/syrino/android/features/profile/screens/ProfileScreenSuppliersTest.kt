/*
 * Runs ProfileScreenSuppliers with integer codes and checks each result. Many codes return Unit
 * and 21 returns null, all without leaving the main screen. Some codes open screens or a web page,
 * and 8 dismisses the full screen dialog. Others hand back the current user, the network, an HTTP
 * client, a chat container fragment or a view model factory.
 */
package com.syrino.android.features.profile.screens

import androidx.lifecycle.ViewModelProvider
import com.syrino.android.*
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.navigation.bottom.MainFragment
import com.syrino.android.app.navigation.bottom.containers.ChatContainerFragment
import com.syrino.android.data.models.User
import com.syrino.android.features.search.viewmodel.SearchFragmentModel
import com.syrino.android.features.webui.screens.WebFragment
import com.syrino.android.ui.dialogs.FullScreenContainerDialog
import okhttp3.OkHttpClient
import org.junit.Assert.*
import org.junit.Test

class ProfileScreenSuppliersTest : AppTest.Started() {
    private fun run(code: Int): Any? = ProfileScreenSuppliers(code).invoke().also { idle() }

    @Test
    fun noOpCodesKeepTheScreen() {
        // distinct yields one Unit only if every listed code returned Unit.
        assertEquals(listOf(Unit), (listOf(0, 1, 7) + (12..20) + listOf(22, 23, 24, 25, 27, 28)).map(::run).distinct())
        assertEquals(null, run(21))
        assertTrue(FragmentNavigator.currentFragmentNonDialog is MainFragment)
    }

    @Test
    fun opensScreensAndPagesOrSuppliesWhatIsCurrent() {
        run(3)
        assertEquals("Your posts", title())
        run(4)
        assertEquals("Saved posts", title())
        run(5)
        // The target URL keeps the {muat} placeholder unfilled.
        assertEquals("https://app.syrino.com/networks/10/settings?muat={muat}", (FragmentNavigator.currentFragmentNonDialog as WebFragment).payload.targetUrl)
        FragmentNavigator.showDialog(FullScreenContainerDialog())
        run(8)
        assertFalse(FullScreenContainerDialog.isShowing())
        // assertSame requires the very same current instances, not equal copies.
        assertSame(User.current(), run(9))
        assertSame(Network.current(), run(10))
        assertTrue(run(11) is OkHttpClient)
        assertTrue(run(99) is ChatContainerFragment)
    }

    @Test
    fun searchModelLoadsTheHighlightedHashtags() {
        // The factory from 26 builds a SearchFragmentModel whose highlighted hashtags load
        // asynchronously, hence the await.
        val model = ViewModelProvider(activity, run(26) as ViewModelProvider.Factory)[SearchFragmentModel::class.java]
        await("hashtags") { model.highlightedHashtags.toList() == listOf("woodwork") }
    }
}
