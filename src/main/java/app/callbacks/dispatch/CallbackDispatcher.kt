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
    // Each branch casts t to the type its handler expects. A value of another type throws out of
    // acceptThrows. Any index not listed, including negatives, reaches the else branch, which
    // treats t as a CommandError.
    @Throws(Exception::class)
    override fun acceptThrows(t : Any?)
    {
        when(this.caseIndex)
        {
            0 ->
            {
                val ce = t as CommandError
                Log.toServer(Log.Label.UNEXPECTED_LIVESTREAM_LOG_RESPONSE, "Error code: ${ce.status}")
            }
            1 ->
            {
                // The cast is the whole handler: a matching value is accepted and nothing else
                // happens, while a value of another type throws.
                t as Boolean
            }
            2 ->
            {
                t as CommandError
            }
            3 ->
            {
                t as CommandError
            }
            4 ->
            {
                t as CommandError
            }
            5 ->
            {
                t as CommandError
            }
            6 ->
            {
                t as CommandError
            }
            7 ->
            {
                t as Double
            }
            8 ->
            {
                t as Double
            }
            9 -> t as Boolean
            10 ->
            {
                t as MediaAttachmentModel
            }
            11 ->
            {
                val commandError = t as CommandError
                DialogUtil.showBoostContextualError(commandError, true)
            }
            // The space joins the current network's online live spaces before the notification, so
            // anything reacting to it already finds the space in that list.
            12 ->
            {
                (t as LiveSpace).also { live ->
                    Network.current().onlineLiveSpaces.dynamicAdd(live)
                    // Data-binding field id
                    live.notifyPropertyChanged(2)
                }
            }
            13 ->
            {
                val error = t as CommandError
                Timber.e(error)
            }
            14 ->
            {
                t as UserData
                // The dialog closes before the COMPLETION strategy begins, so the next flow does
                // not open beneath a still-visible loading dialog.
                LoadingDialog.close()
                Timber.d("... direct join successful!")
                ExternalOnboarding.navigator.beginStrategy(ExternalOnboardingStrategy.COMPLETION)
            }
            15 ->
            {
                val externalSignedInAsModel = t as ExternalSignedInAsModel
                ExternalOnboarding.navigator.beginStrategy(ExternalOnboardingStrategy.ACCOUNT_MANAGEMENT)
            }
            16 ->
            {
                val error = t as Throwable
                Timber.e(error)
                // Logging runs on the calling thread. Only the follow-up, SwitchSupplier case 16
                // carrying the same error, is posted to the UI thread.
                AppUtil.runOnUiThread(SwitchSupplier(error, 16))
            }
            17 ->
            {
                (t as OwnableSpace).eventFeature.run {
                    markNewEvents()
                    checkForLiveEvents()
                }

            }
            18 ->
            {
                t as CommandError
            }
            19 ->
            {
                t as CommandError
            }
            20 ->
            {
                t as CommandError
            }
            21 ->
            {
                t as CommandError
            }
            22 ->
            {
                t as CommandError
            }
            23 ->
            {
                t as CommandError
            }
            24 ->
            {
                val data = t as ChimeMeetingData
            }
            25 ->
            {
                val data = t as ChimeMeetingData
            }
            26 ->
            {
                t as CommandError
            }
            27 ->
            {
                t as CommandError
            }
            28 ->
            {
                val checkBoxModel = t as CheckBoxModel
                // The popup is shown on every call, whatever state the checkbox model holds.
                DialogUtil.showInfo(R.string.video_disabled_for_audio_popup)
            }
            else ->
            {
                t as CommandError
            }
        }
    }
}
