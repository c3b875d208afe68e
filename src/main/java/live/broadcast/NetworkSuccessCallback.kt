package live.broadcast

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.data.models.Event
import com.syrino.android.models.utils.UrlUtil
import com.syrino.android.ui.dialogs.LoadingDialog
import java.io.Serializable

/** Takes a command's answer about [target]; kind 14: the event's export, opened as its calendar file. */
class NetworkSuccessCallback(val target: Any, val kind: Int) : MNConsumer<Event>, Serializable {
    override fun acceptThrows(arg: Event) {
        LoadingDialog.close()
        if (kind == 14) UrlUtil.handleUrl(arg.exportUrl)
    }
}
