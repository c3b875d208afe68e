/*
 * Finishes picking a GIF once its upload returns, moving the asset onto the draft and closing the
 * picker.
 */
package assets

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.data.json.AssetData
import com.syrino.android.features.content.gifs.screens.GifPickerPopup
import com.syrino.android.features.content.shared.data.BaseDraft
import com.syrino.android.ui.components.GifPickerItemComponent
import com.syrino.android.ui.components.GifPickerItemModel

/** Takes an uploaded asset; kind 8: the picked GIF is on [draft], the picker closes. */
class AssetUploadCallback(
    val kind: Int,
    val draft: BaseDraft,
    val popup: GifPickerPopup,
    val component: GifPickerItemComponent,
    val item: GifPickerItemModel,
) : MNConsumer<AssetData> {
    override fun acceptThrows(arg: AssetData) {
        // Any other kind leaves the draft and the picker untouched.
        if (kind != 8) return
        // The pending asset is cleared and the uploaded one takes its place; isDirty then marks
        // the draft as changed.
        draft.pendingAsset = null
        draft.asset = arg
        draft.isDirty = true
        item.markBusy(false)
        // The upload flag is cleared before the popup closes.
        popup.isGifUploadInProgress = false
        popup.dismiss()
    }
}
