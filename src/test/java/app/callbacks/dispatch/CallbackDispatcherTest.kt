/*
 * Tests CallbackDispatcher, which takes a case number and accepts a value whose type the case
 * expects. Cases send server logs, show dialogs and toasts, and update the current network's live
 * spaces and event flags. Others dismiss the loading dialog and open onboarding screens, while
 * unmatched id and value pairs do nothing visible.
 */
package app.callbacks.dispatch

import android.content.ActivityNotFoundException
import androidx.databinding.Observable
import com.syrino.android.*
import com.syrino.android.app.models.spaces.api.*
import com.syrino.android.app.network.CommandError
import com.syrino.android.ui.components.CheckBoxModel
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.stubs.ApiServer
import org.junit.Assert.*
import org.junit.Test

class CallbackDispatcherTest : AppTest.Started() {
    /**
     * Idling after accept lets posted dialogs, toasts and navigation appear before they are
     * checked.
     */
    private fun accept(id: Int, value: Any?) = CallbackDispatcher(id).accept(value).also { idle() }

    @Test
    fun logsShowsAndToasts() {
        accept(0, CommandError(503, null))
        await { ApiServer.items("logs").isNotEmpty() }
        // Case 0 logs the error code as "Error code: 503" in exactly one log entry.
        assertEquals("Error code: 503", ApiServer.items("logs").single()["message"].asString)
        accept(11, CommandError(400, null))
        assertEquals("The post could not be boosted.", dialogMessage())
        accept(28, CheckBoxModel("Audio only"))
        assertEquals("Video is off in audio-only rooms.", dialogMessage())
        // Case 16 picks its toast by exception type: ActivityNotFoundException gets the no-app
        // message, and any other exception gets the generic one.
        accept(16, ActivityNotFoundException())
        assertEquals("No app can open this link.", toast())
        accept(16, IllegalStateException())
        assertEquals("Something went wrong.", toast())
    }

    @Test
    fun updatesTheNetworkAndItsLiveSpaces() {
        val live = LiveSpace(61)
        var changed = -1
        live.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, id: Int) { changed = id }
        })
        // Case 12 adds the live space to the current network's online live spaces and fires a
        // property change with id 2 on that space.
        accept(12, live)
        val network = Network.current()
        accept(17, network)
        // Case 17 on the network sets hasLiveEvents asynchronously and also sets hasNewEvents.
        await { network.hasLiveEvents }
        assertEquals(listOf(true, 2, true), listOf(live in network.onlineLiveSpaces.spaces, changed, network.hasNewEvents))
    }

    @Test
    fun beginsOnboardingSteps() {
        // The loading dialog is opened first, so the null current dialog afterwards shows that
        // case 14 closed it before opening the profile step.
        LoadingDialog.showDark()
        accept(14, com.syrino.android.data.json.UserData())
        assertEquals(listOf(null, "Complete your profile"), listOf(LoadingDialog.current(), title()))
        accept(15, com.syrino.android.features.onboarding.external.component.ExternalSignedInAsModel(""))
        assertEquals("Your account", title())
    }

    @Test
    fun otherIdsOnlyCheckTheirValue() {
        // These pairs include id -1 and values of other types, and none of them should produce a
        // dialog.
        listOf(1 to true, 7 to 1.5, 3 to CommandError(1, ""), -1 to CommandError(1, "")).forEach { (id, value) -> accept(id, value) }
        assertEquals(null, dialogMessage())
        // acceptThrows surfaces the ClassCastException raised when case 2 receives a Boolean.
        assertThrows(ClassCastException::class.java) { CallbackDispatcher(2).acceptThrows(true) }
    }
}
