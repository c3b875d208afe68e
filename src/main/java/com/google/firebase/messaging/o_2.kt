// The app's own Runnable under the name that R8 gave it in the shrunken build (it put it in this package).
package com.google.firebase.messaging

import com.syrino.android.features.settings.fragments.SettingsPlanFragment

/** Posted once the plan screen is rebuilt ([kind] 18): the title shows the bundle's name. */
class o_2(private val fragment: SettingsPlanFragment, private val kind: Int) : Runnable {
    override fun run() {
        fragment.titleView.text = fragment.bundle.name
    }
}
