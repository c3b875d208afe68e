package app.media

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.models.utils.ToastUtil
import java.io.Serializable

/** A file could not be attached ([kind] 11: a video to a post): the error shows. */
class AttachmentFailureHandler(val kind: Int) : MNConsumer<CommandError>, Serializable {
    override fun acceptThrows(arg: CommandError) {
        ToastUtil.showError(arg)
    }
}
