package toasts

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.managers.AppConfig
import com.syrino.android.app.managers.AppUtil
import java.io.Serializable

/** The action of a toast, picked by [kind]: 22 opens the help page. */
class ToastAction(@JvmField val kind: Int) : MNAction, Serializable {
    override fun runThrows() {
        when (kind) {
            22 -> AppUtil.launchBrowser(AppConfig.getHelpPageLink())
        }
    }
}
