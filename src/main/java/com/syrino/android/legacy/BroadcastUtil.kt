/*
 * Sends an intent with the given action and extras to receivers registered in this process through
 * LocalBroadcastManager.
 */
package com.syrino.android.legacy

import android.content.Intent
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.syrino.android.contexts.MBApplication

object BroadcastUtil {
    @JvmStatic
    fun sendLocalBroadcast(action: String, extras: Bundle) =
        LocalBroadcastManager.getInstance(MBApplication.context).sendBroadcast(Intent(action).putExtras(extras))
}
