// Material's side sheet dialog (com.google.android.material.sidesheet.SheetDialog) as R8 named it in the
// shrunken app build, with the members the app's click listener reads: j whether it can be cancelled, k
// whether a touch outside cancels it, l whether k was read from the theme yet.
package com.google.android.material.sidesheet

import android.app.Dialog
import android.content.Context

open class a_2(context: Context) : Dialog(context) {
    @JvmField var j = true
    @JvmField var k = false
    @JvmField var l = false

    override fun setCancelable(cancelable: Boolean) {
        super.setCancelable(cancelable)
        j = cancelable
    }
}
