/*
 * Runs one fixed reaction to a callback result, chosen by the index given at construction.
 * acceptThrows casts the argument to the type its branch expects and then may log, show a dialog,
 * update the current network's live spaces, move external onboarding on, or post work to the UI
 * thread. Many branches do nothing beyond the cast. caseIndex is the only state, so one instance
 * gives the same reaction on every call.
 */
package app.callbacks.dispatch

import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.models.spaces.api.LiveSpace
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.json.UserData
import com.syrino.android.features.live.data.ChimeMeetingData
import com.syrino.android.features.media.attachments.MediaAttachmentModel
import com.syrino.android.features.onboarding.external.component.ExternalSignedInAsModel
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingStrategy
import com.syrino.android.presenters.utils.Log
import com.syrino.android.ui.components.CheckBoxModel
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.utils.DialogUtil
import app.dispatch4.SwitchSupplier
import java.io.Serializable
import timber.log.Timber

/**
 * [MNConsumer] that runs one of several fixed handlers, chosen by [caseIndex].
 * */
class CallbackDispatcher(val caseIndex : Int) : MNConsumer<Any?>, Serializable
{
    // Each branch casts arg to the type its handler expects. A value of another type throws out of
    // acceptThrows. Any index not listed, including negatives, reaches the else branch, which
    // treats arg as a CommandError.
    @Throws(Exception::class)
    override fun acceptThrows(arg : Any?)
    {
        when(this.caseIndex)
        {
            0 ->
            {
                // Only the error status is sent to the server log, under the unexpected livestream
                // response label; the rest of the error is not included.
                val ce = arg as CommandError
                Log.toServer(Log.Label.UNEXPECTED_LIVESTREAM_LOG_RESPONSE, "Error code: ${ce.status}")
            }
            1 ->
            {
                // Cast-only branches still throw on a value of the wrong type, and also on null,
                // since every target type here is non-null.
                arg as Boolean
            }
            2 ->
            {
                arg as CommandError
            }
            3 ->
            {
                arg as CommandError
            }
            4 ->
            {
                arg as CommandError
            }
            5 ->
            {
                arg as CommandError
            }
            6 ->
            {
                arg as CommandError
            }
            7 ->
            {
                arg as Double
            }
            8 ->
            {
                arg as Double
            }
            9 -> arg as Boolean
            10 ->
            {
                arg as MediaAttachmentModel
            }
            11 ->
            {
                val commandError = arg as CommandError
                // The error goes to DialogUtil unchanged, together with a fixed true flag.
                DialogUtil.showBoostContextualError(commandError, true)
            }
            // The space is added to the current network's online live spaces first, and only then
            // is the property change raised on it.
            12 ->
            {
                (arg as LiveSpace).also { live ->
                    Network.current().onlineLiveSpaces.dynamicAdd(live)
                    // Data-binding field id
                    live.notifyPropertyChanged(2)
                }
            }
            13 ->
            {
                val error = arg as CommandError
                // Timber.e with a throwable logs the error together with its stack trace; nothing
                // is shown to the user.
                Timber.e(error)
            }
            14 ->
            {
                arg as UserData
                // The loading dialog is closed before the navigator starts the completion
                // strategy; the UserData itself is only type-checked.
                LoadingDialog.close()
                Timber.d("... direct join successful!")
                ExternalOnboarding.navigator.beginStrategy(ExternalOnboardingStrategy.COMPLETION)
            }
            15 ->
            {
                arg as ExternalSignedInAsModel
                ExternalOnboarding.navigator.beginStrategy(ExternalOnboardingStrategy.ACCOUNT_MANAGEMENT)
            }
            16 ->
            {
                // Any Throwable is accepted here, not only CommandError; it is logged on the
                // calling thread before anything is posted.
                val error = arg as Throwable
                Timber.e(error)
                // A SwitchSupplier carrying the error and the same case number 16 is handed to
                // AppUtil to run on the UI thread.
                AppUtil.runOnUiThread(SwitchSupplier(error, 16))
            }
            17 ->
            {
                (arg as OwnableSpace).eventFeature.run {
                    // New events are marked before the check for live events runs, both on the
                    // event feature of the given space.
                    markNewEvents()
                    checkForLiveEvents()
                }

            }
            18 ->
            {
                arg as CommandError
            }
            19 ->
            {
                arg as CommandError
            }
            20 ->
            {
                arg as CommandError
            }
            21 ->
            {
                arg as CommandError
            }
            22 ->
            {
                arg as CommandError
            }
            23 ->
            {
                arg as CommandError
            }
            24 ->
            {
                arg as ChimeMeetingData
            }
            25 ->
            {
                arg as ChimeMeetingData
            }
            26 ->
            {
                arg as CommandError
            }
            27 ->
            {
                arg as CommandError
            }
            28 ->
            {
                arg as CheckBoxModel
                // The checkbox model is only type-checked; the popup text is a fixed string
                // resource and does not depend on its state.
                DialogUtil.showInfo(R.string.video_disabled_for_audio_popup)
            }
            else ->
            {
                arg as CommandError
            }
        }
    }
}
