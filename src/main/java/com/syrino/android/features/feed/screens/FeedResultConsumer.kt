/*
 * Forwards an asynchronous result to a wrapped consumer, choosing how to handle it by the integer
 * kind fixed at construction. Each branch casts the untyped payload to the type it expects, so a
 * payload of any other type throws ClassCastException. Some branches log, unwrap an optional, mark
 * a button busy, or change shared state such as the deep link manager or the loading dialog before
 * forwarding. Branches that use !! need a non-null consumer, and the ?. branches skip forwarding
 * when it is null.
 */
package com.syrino.android.features.feed.screens

import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.callbacks.MNOptional
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.navigation.deeplink.DeepLinkManager
import com.syrino.android.app.navigation.deeplink.DeepLinkResult
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.constants.DeepLinkState
import com.syrino.android.data.json.AssetData
import com.syrino.android.data.json.ListData
import com.syrino.android.features.media.data.LocalFileInfo
import com.syrino.android.ui.components.LegacyButtonModel
import com.syrino.android.ui.dialogs.LoadingDialog
import settingsactions.BusyButtonAction
import timber.log.Timber
import java.io.Serializable

/**
 * Result handler shared by several screens; [kind] selects which handling runs
 * before the result is passed on to [consumer].
 */
class FeedResultConsumer(
    @JvmField val kind: Int,
    @JvmField val consumer: MNConsumer<Any?>?
): MNConsumer<Any?>, Serializable {
    /**
     * The payload type depends on kind: an MNOptional holding a LocalFileInfo for 0 and 1,
     * AssetData for 3 and 5, ListData for 7, 9 and 16, ButtonModel for 13, LegacyButtonModel for
     * 14, and CommandError for every other kind.
     */
    override fun acceptThrows(data: Any?) {
        when (kind) {
            // Selected file: only images are passed on
            0 -> {
                val fileInfo = (data as MNOptional<*>).value as LocalFileInfo?
                if (fileInfo != null && fileInfo.isImage) {
                    MNCallback.safeInvoke(consumer, fileInfo)
                }
            }
            1 -> {
                // Unlike kind 0, this forwards any non-null file whatever its type; only an empty
                // optional is dropped.
                val fileInfo = (data as MNOptional<*>).value as LocalFileInfo?
                if (fileInfo != null) {
                    consumer?.accept(fileInfo)
                }
            }
            2 -> {
                MNCallback.safeInvoke(consumer, data as CommandError)
            }
            3 -> {
                val assetData = data as AssetData
                Timber.d("Asset URL Upload Success!")
                MNCallback.safeInvoke(consumer, assetData)
            }
            4 -> {
                val error = data as CommandError
                Timber.w("Asset URL Failure: %s", error.message)
                MNCallback.safeInvoke(consumer, error)
            }
            5 -> {
                val assetData = data as AssetData
                Timber.d("Base64 Image Upload Success!")
                MNCallback.safeInvoke(consumer, assetData)
            }
            6 -> {
                val error = data as CommandError
                Timber.w("Base64 Image Upload Failure: %s", error.message)
                MNCallback.safeInvoke(consumer, error)
            }
            7 -> {
                val hashtags = data as ListData<*>
                // Forwards the items as a List rather than the ListData wrapper, while kind 16
                // passes the wrapper on unchanged.
                consumer!!.accept(hashtags.items.toList())
            }
            8 -> {
                val e = data as CommandError
                Timber.d("Failed to query for hashtags: " + e.message)
                consumer!!.accept(e)
            }
            9 -> {
                val hashtags = data as ListData<*>
                consumer!!.accept(hashtags.items.toList())
            }
            10 -> {
                val e = data as CommandError
                Timber.d("Failed to query for hashtags: " + e.message)
                consumer!!.accept(e)
            }
            11 -> {
                val e = data as CommandError
                // Logs a fixed message without the error text, then forwards the error only if a
                // consumer is set.
                Timber.w("Failed fetching upcoming events!")
                consumer?.accept(e)
            }
            12 -> {
                val e = data as CommandError
                Timber.e("Could not fetch existing member conversation: " + e.message)
                // The error itself is not forwarded; the consumer receives false instead.
                MNCallback.safeInvoke(consumer, false)
            }
            13 -> {
                val model = data as ButtonModel
                consumer!!.accept(model)
            }
            14 -> {
                val model = data as LegacyButtonModel
                // The model is marked busy before forwarding, so the consumer gets it already in
                // that state, wrapped in a BusyButtonAction.
                model.markBusy()
                consumer!!.accept(BusyButtonAction(model, 2))
            }
            15 -> {
                MNCallback.safeInvoke(consumer, data as CommandError)
            }
            16 -> {
                val bundles = data as ListData<*>
                consumer!!.accept(bundles)
            }
            17 -> {
                val e = data as CommandError
                consumer!!.accept(e)
            }
            // These kinds share one path: the error is forwarded unchanged with no logging, and a
            // null consumer throws here.
            18, 19, 20, 21, 22, 23, 24, 25, 26 -> {
                val error = data as CommandError
                consumer!!.accept(error)
            }
            27 -> {
                MNCallback.safeInvoke(consumer, data as CommandError)
            }
            // Deep link endpoint failed: reset the deep link state and report the error
            28 -> {
                val e = data as CommandError
                Timber.e("Deep Link Endpoint Failed: " + e.message)
                // The shared deep link state goes back to READY before the consumer is notified,
                // so the consumer runs after the reset.
                DeepLinkManager.setDeepLinkState(DeepLinkState.READY)
                MNCallback.safeInvoke(consumer, DeepLinkResult.endpointError(e))
            }
            // Command failure: close the loading dialog and report the error
            else -> {
                // Every unmatched kind reaches this branch, including negatives and values above
                // 28, and each one must carry a CommandError.
                val error = data as CommandError
                LoadingDialog.close()
                MNCallback.safeInvoke(consumer, error)
            }
        }
    }
}
