package errors

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.features.content.gifs.screens.GifPickerPopup
import com.syrino.android.ui.utils.DialogUtil

/** Takes a failed upload; kind 2: the GIF picker may upload again and the error shows. */
class UploadErrorHandler(val popup: GifPickerPopup, val kind: Int) : MNConsumer<CommandError> {
    override fun acceptThrows(arg: CommandError) {
        if (kind == 2) popup.isGifUploadInProgress = false
        DialogUtil.showError(arg)
    }
}
