/*
 * Reports a more menu's result when its dialog is dismissed. The AtomicInteger is shared with
 * whoever passed the same instance in and filled it in. On dismiss, its current value is wrapped
 * in a MoreMenuResult and given to callback through safeInvoke.
 */
package app.menu.actions

import android.content.Intent
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.callbacks.OnDialogDismissListener
import com.syrino.android.models.utils.MoreMenuResult
import java.util.concurrent.atomic.AtomicInteger

class MoreMenuDismissListener : OnDialogDismissListener
{
    val result: AtomicInteger
    val callback: MNConsumer<Any?>
    val mode: Int

    constructor(result: AtomicInteger,
                callback: MNConsumer<Any?>,
                mode: Int)
    {
        this.mode = mode
        this.result = result
        this.callback = callback
    }

    override fun onDismiss(intent: Intent)
    {
        if (mode == 0)
        {
            val res = result.get()
            // A value of 100 sends nothing to callback. Both modes read and report the value the
            // same way.
            if (res != 100)
            {
                MNCallback.safeInvoke(callback, MoreMenuResult.create(res))
            }
        }
        else
        {
            val res = result.get()
            if (res != 100)
            {
                MNCallback.safeInvoke(callback, MoreMenuResult.create(res))
            }
        }
    }
}
