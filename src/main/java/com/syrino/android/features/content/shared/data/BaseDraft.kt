package com.syrino.android.features.content.shared.data

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.Api
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.json.AssetData
import com.syrino.android.features.media.data.ExternalFileInfo
import com.syrino.android.presenters.utils.SubscriptionHandler

open class BaseDraft {
    var isDirty = false
    /** The file to upload next, and the asset the last upload made. */
    var pendingAsset: ExternalFileInfo? = null
    var asset: AssetData? = null

    fun uploadAsset(handler: SubscriptionHandler?, onUploaded: MNConsumer<AssetData>, onError: MNConsumer<CommandError>) =
        Api.call(handler, "POST", "/assets", pendingAsset, AssetData::class.java, onUploaded, onError)
}
