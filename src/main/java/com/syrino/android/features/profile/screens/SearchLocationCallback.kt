/*
 * Handles a result for the search-location fragment according to code. Code 0 treats the value as
 * a failed location update, and every other code scrolls the fragment's list to the top.
 */
package com.syrino.android.features.profile.screens

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.utils.DialogUtil

import java.io.Serializable

import timber.log.Timber

internal class SearchLocationCallback(
    private val base: SearchLocationFragment,
    private val code: Int
) : MNConsumer<Any?>, Serializable {

    override fun acceptThrows(value: Any?) {
        when (code) {
            0 -> {
                (value as CommandError).let {
                    Timber.d("Failed to update Location: %s", it.message)
                    LoadingDialog.close()
                    // The saving flag is cleared before the error dialog is shown, which lets
                    // another save begin.
                    base.isSavingLocation = false
                    DialogUtil.showError(it)
                }
            }
            else -> base.listComponent.scrollToTop()
        }
    }

}
