/*
 * Feeds one value into FeedResultConsumer for a given integer kind and records what reaches the
 * wrapped consumer. Kind by kind, the tests check whether the value passes unchanged, is unwrapped
 * or converted, or is held back. They also check the side effects that come with it on buttons,
 * deep-link state and the loading dialog.
 */
package com.syrino.android.features.feed.screens

import android.net.Uri
import com.syrino.android.*
import com.syrino.android.app.callbacks.*
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.deeplink.*
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.constants.DeepLinkState
import com.syrino.android.data.json.*
import com.syrino.android.features.media.data.LocalFileInfo
import com.syrino.android.ui.components.LegacyButtonModel
import com.syrino.android.ui.dialogs.LoadingDialog
import org.junit.Assert.*
import org.junit.Test

class FeedResultConsumerTest : AppTest.Started() {
    private val got = mutableListOf<Any?>()

    private fun result(kind: Int, data: Any?) {
        FeedResultConsumer(kind, MNConsumer { got += it }).accept(data)
        idle()
    }

    @Test
    fun passesOnFilesAssetsListsAndErrors() {
        val image = LocalFileInfo(Uri.EMPTY, true)
        val document = LocalFileInfo(Uri.EMPTY, false)
        // Kind 0 passes only images, and kind 1 passes both files; empty optionals pass nothing.
        // The result is image, then document and image.
        listOf(0, 1).forEach { result(it, MNOptional(document)); result(it, MNOptional(image)); result(it, MNOptional(null)) }
        assertEquals(listOf(image, document, image), got)
        val asset = AssetData()
        val error = CommandError(500, "Upload failed")
        val list = ListData(listOf("#woodwork"))
        got.clear()
        // Kinds 3 and 5 pass the asset, 9 passes the list's items, 16 passes the list itself, and
        // 12 turns an error into false.
        result(3, asset); result(5, asset); result(9, list); result(16, list); result(12, error)
        assertEquals(listOf(asset, asset, listOf("#woodwork"), list, false), got)
        got.clear()
        val errors = listOf(2, 4, 6, 8, 10, 11, 15) + (17..27)
        // Every kind listed here forwards the error as it came.
        errors.forEach { result(it, error) }
        assertEquals(List(errors.size) { error }, got)
        val button = ButtonModel()
        result(13, button)
        assertSame(button, got.last())
    }

    @Test
    fun busyButtonsDeepLinksAndTheLoadingDialog() {
        val button = LegacyButtonModel(MNString.EMPTY)
        // Kind 14 marks the button busy and hands over an action that clears the flag when run.
        result(14, button)
        assertTrue(button.isBusy)
        (got.single() as MNAction).run()
        assertFalse(button.isBusy)
        val error = CommandError(404, "No such link")
        DeepLinkManager.setDeepLinkState(DeepLinkState.LOADING)
        // From LOADING, kind 28 sets the state to READY and wraps the error in a DeepLinkResult.
        result(28, error)
        assertEquals(DeepLinkState.READY to error, DeepLinkManager.deepLinkState to (got.last() as DeepLinkResult).originalError)
        LoadingDialog.showDark()
        // Kind 99 dismisses the loading dialog and forwards the error.
        result(99, error)
        assertEquals(null to error, LoadingDialog.current() to got.last())
    }
}
