package live.broadcast

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.ui.utils.DialogUtil
import java.io.Serializable

/** A failed change: the error dialog. */
class ChangeCallback(val kind: Int) : MNConsumer<Any?>, Serializable {
    override fun acceptThrows(arg: Any?) = DialogUtil.showError(arg as CommandError)
}
