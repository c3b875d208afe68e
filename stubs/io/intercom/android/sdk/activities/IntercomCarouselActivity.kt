// Intercom's carousel screen (io.intercom.android:intercom-sdk), with its close button's click handler under
// the name g that R8 gave it in the shrunken app build.
package io.intercom.android.sdk.activities

import android.app.Activity
import android.view.View

class IntercomCarouselActivity : Activity() {
    companion object {
        @JvmStatic
        fun g(activity: IntercomCarouselActivity, view: View) = activity.finish()
    }
}
