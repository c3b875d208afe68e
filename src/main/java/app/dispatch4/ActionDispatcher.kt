package app.dispatch4

import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.models.utils.ToastUtil
import java.io.Serializable

/** Runs the step of [kind] on its captured values; 5: a space's notifications were switched as [third] says. */
class ActionDispatcher(val first: Any?, val second: Any?, val third: Any?, val kind: Int) : MNAction, MNConsumer<Any?>, Serializable {
    override fun runThrows() {
        when (kind) {
            5 -> ToastUtil.showSuccess(if (third as Boolean) R.string.space_notifications_on else R.string.space_notifications_off)
        }
    }

    override fun acceptThrows(arg: Any?) = runThrows()
}
