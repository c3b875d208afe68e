/*
 * Draws the network_search_placeholder string through searchText, which handles every call with a
 * composer and an int.
 */
package jd

import androidx.compose.runtime.Composer
import com.syrino.android.R
import com.syrino.android.features.onboarding.external.screens.searchnetwork.screens.searchText

class NetworkSearchPlaceholder private constructor() : (Composer, Int) -> Unit by searchText(R.string.network_search_placeholder) {
    companion object {
        /**
         * The only instance, since the constructor is private; a static field for Java.
         */
        @JvmField
        val INSTANCE = NetworkSearchPlaceholder()
    }
}
