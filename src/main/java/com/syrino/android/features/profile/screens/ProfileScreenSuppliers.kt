/*
 * Maps an integer code to one action or value when invoked with no arguments. Some codes build
 * objects: a location loader, model factories, an HTTP client or a chat container fragment. Others
 * show a screen, dismiss a dialog, or read the current user or network, and the rest only return
 * Unit. Codes that build an object create a new instance on every call, so no two callers share
 * one.
 */
package com.syrino.android.features.profile.screens

import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.spaces.api.Space
import com.syrino.android.app.navigation.bottom.containers.ChatContainerFragment
import com.syrino.android.data.models.User
import com.syrino.android.features.feed.screens.MemberFeedFragment
import com.syrino.android.features.feed.screens.SavedPostsFragment
import com.syrino.android.features.hashtags.service.HashtagsServiceImpl
import com.syrino.android.features.hashtags.usecases.GetHighlightedHashtagsUseCaseImpl
import com.syrino.android.features.profile.models.LocationLoader
import com.syrino.android.features.profile.models.YourProfileFragmentModel
import com.syrino.android.features.profile.service.LocationServiceImpl
import com.syrino.android.features.profile.usecases.GetLocationsUseCaseImpl
import com.syrino.android.features.search.viewmodel.SearchFragmentModel
import com.syrino.android.features.webui.WebUiNavigator
import com.syrino.android.ui.dialogs.FullScreenContainerDialog

import okhttp3.OkHttpClient

// Shared no-argument suppliers and actions, selected by code.
internal class ProfileScreenSuppliers(private val code: Int) : () -> Any? {

    override fun invoke(): Any? {
        when (code) {
            0 -> return Unit
            1 -> return Unit
            // The loader gets 100 as its first argument and a use case wrapping a new location
            // service.
            2 -> return LocationLoader(100, GetLocationsUseCaseImpl(LocationServiceImpl()))
            // Codes 3, 4, 5 and 8 act only through side effects and return Unit, so callers that
            // read the result get Unit.
            3 -> {
                MemberFeedFragment.create().show()
                return Unit
            }
            4 -> {
                SavedPostsFragment.create().show()
                return Unit
            }
            5 -> {
                WebUiNavigator.inNetwork().settings().show()
                return Unit
            }
            6 -> return YourProfileFragmentModel.Factory()
            7 -> return Unit
            8 -> {
                FullScreenContainerDialog.dismissIfShowing()
                return Unit
            }
            // Codes 9 and 10 fetch the current value on each invoke, so the result reflects the
            // user or network at call time.
            9 -> return User.current()
            10 -> return Network.current()
            // A new OkHttpClient is built per call, each with its own connection pool and
            // dispatcher.
            11 -> return OkHttpClient()
            12 -> return Unit
            13 -> return Unit
            14 -> return Unit
            15 -> return Unit
            16 -> return Unit
            17 -> return Unit
            18 -> return Unit
            19 -> return Unit
            20 -> return Unit
            // Code 21 is the only code that returns null rather than Unit or an object.
            21 -> return null
            22 -> return Unit
            23 -> return Unit
            24 -> return Unit
            25 -> return Unit
            26 -> return SearchFragmentModel.Factory(Space, GetHighlightedHashtagsUseCaseImpl(HashtagsServiceImpl()))
            27 -> return Unit
            // Any code above 28, including negative ones, falls through to else and gets a new
            // chat container fragment.
            28 -> return Unit
            else -> return ChatContainerFragment()
        }
    }

}
