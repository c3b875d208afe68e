// Intercom's help center article search screen (io.intercom.android:intercom-sdk), with its click handlers
// under the names R8 gave them in the shrunken app build: h the back button, i the clear-search button.
package io.intercom.android.sdk.helpcenter.search

import android.app.Activity
import android.view.View
import io.intercom.android.sdk.databinding.IntercomActivityArticleSearchBinding

class IntercomArticleSearchActivity : Activity() {
    companion object {
        @JvmStatic
        fun h(activity: IntercomArticleSearchActivity, view: View) = activity.finish()

        @JvmStatic
        fun i(binding: IntercomActivityArticleSearchBinding, view: View) = binding.searchBar.text.clear()
    }
}
