/*
 * Routes one callback value to one of several unrelated handlers, picked by an integer case id
 * fixed at construction. A SwitchConsumer holds three untyped slots plus the case id, and
 * acceptThrows casts the incoming value and each slot to the type its case expects. The slots must
 * therefore be filled in the order and with the types that the chosen case reads. A mismatched
 * pairing is not caught when the object is built; it fails with a ClassCastException only when
 * acceptThrows runs.
 */
package app.dispatch4

import actions.SwitchAction
import app.promo.NetworkErrorHandler
import assets.AssetUploadCallback
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.callbacks.MNDebouncer
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.json.EventInstanceData
import com.syrino.android.extensions.empty
import com.syrino.android.extensions.isEqualAny
import com.syrino.android.features.content.gifs.screens.GifPickerPopup
import com.syrino.android.features.content.shared.data.BaseDraft
import com.syrino.android.features.content.shared.data.DraftRepository
import com.syrino.android.features.events.screens.EventsList
import com.syrino.android.features.feed.models.EventCard
import com.syrino.android.features.live.data.ChimeMeetingData
import com.syrino.android.features.live.models.LiveBroadcast
import com.syrino.android.features.media.data.ExternalFileInfo
import com.syrino.android.features.onboarding.external.screens.user.profile.ExternalAccountManagementFragmentModel
import com.syrino.android.features.onboarding.internal.InternalOnboarding
import com.syrino.android.features.onboarding.internal.models.InternalMembershipStatus
import com.syrino.android.features.onboarding.internal.models.InternalRequestAccess
import com.syrino.android.features.onboarding.internal.models.rest.response.InternalMembershipStatusData
import com.syrino.android.features.onboarding.internal.screens.InternalNonpaidPlanBuyFragmentModel
import com.syrino.android.features.onboarding.models.rest.response.RequestAccessAnswerListData
import com.syrino.android.features.settings.fragments.StrictPrivacyPopup
import com.syrino.android.models.utils.MoreMenuResult
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.components.CheckBoxComponent
import com.syrino.android.ui.components.GifPickerItemComponent
import com.syrino.android.ui.components.GifPickerItemModel
import com.syrino.android.ui.fragments.MBFragment
import com.syrino.android.ui.utils.DialogUtil
import errors.UploadErrorHandler
import live.broadcast.NetworkSuccessCallback
import timber.log.Timber
import java.io.Serializable
import java.net.HttpURLConnection

/**
 * Each case reads its own fixed meaning from first, second and third. For example, case 4 expects
 * the ButtonModel in first and the fragment model in second.
 */
class SwitchConsumer(val first: Any?, val second: Any?, val caseId: Int, val third: Any?) :
    MNConsumer<Any?>, Serializable {

    /**
     * Builds a case-4 consumer. It stores button in first and fragmentModel in second, which is
     * the reverse of its parameter order but matches what case 4 casts.
     */
    constructor(
        fragmentModel: ExternalAccountManagementFragmentModel,
        button: ButtonModel,
        handler: SubscriptionHandler
    ) : this(button, fragmentModel, 4, handler)

    /**
     * Only cases 0, 2, 3, 6 and the fallback read value. Cases 1, 4 and 5 ignore whatever is
     * passed in, so callers may pass anything, including null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun acceptThrows(value: Any?) {
        when (caseId) {
            // Handles a failed save in the privacy popup. The button is re-enabled only if the
            // checkbox is currently checked, then its busy state and the popup's in-progress flag
            // are cleared before the error dialog shows, so the user can retry.
            0 -> {
                val error: CommandError = (value as CommandError)
                val popup: StrictPrivacyPopup = (third as StrictPrivacyPopup)
                val checkBox: CheckBoxComponent = (second as CheckBoxComponent)
                val button: ButtonModel = (first as ButtonModel)

                with(popup) {
                    button.markEnabled(checkBox.model.isChecked)
                    button.markIdle()
                    settingSaveInProgress = false
                    DialogUtil.showError(error)
                }
            }
            // Forwards the two consumers, second then third, to the events list's calendar action.
            1 -> {
                val eventsList: EventsList = (first as EventsList)

                eventsList.addToCalendar(
                    second as MNConsumer<EventInstanceData>,
                    third as MNConsumer<EventInstanceData>
                )
            }
            2 -> {
                val result: MoreMenuResult = (value as MoreMenuResult)

                // Only menu actions 8 or 7 change the list; any other result is ignored.
                if (result.menuAction.isEqualAny(8, 7)) {
                    val recurring: Boolean = (first as EventCard).isRecurring
                    val eventsList: EventsList = (second as EventsList)
                    // A recurring card triggers a full refresh with true, while a one-off card
                    // removes just the event instance held in third.
                    if (recurring) {
                        eventsList.refreshList(true)
                    } else {
                        eventsList.removeItem(third as EventInstanceData)
                    }
                }
            }
            3 -> {
                // The value is the participant list, passed last along with the broadcast, a
                // completion callback and the meeting data from the slots.
                val participants: List<Any?> = (value as List<Any?>)

                LiveBroadcast.startMeeting(
                    first as LiveBroadcast,
                    second as MNConsumer<Void>,
                    third as ChimeMeetingData,
                    participants
                )
            }
            4 -> {
                // A new MNDebouncer is created on every call, so no debouncer instance is shared
                // between calls. The debounced work is a case-17 SwitchAction built from the same
                // three objects.
                val debouncer = MNDebouncer()
                val button: ButtonModel = (first as ButtonModel)
                val handler: SubscriptionHandler = (third as SubscriptionHandler)
                val fragmentModel: ExternalAccountManagementFragmentModel =
                    (second as ExternalAccountManagementFragmentModel)

                debouncer.debouncedAction(SwitchAction(fragmentModel, button, 17, handler)).run()
            }
            5 -> {
                val popup: GifPickerPopup = (first as GifPickerPopup)

                with(popup) {
                    // The popup's in-progress flag drops any tap that arrives while an upload is
                    // already running. The flag is set before the draft lookup so that a second
                    // tap during the lookup is also dropped.
                    if (!isGifUploadInProgress) {
                        val itemModel: GifPickerItemModel = (second as GifPickerItemModel)
                        itemModel.markBusy(true)
                        isGifUploadInProgress = true

                        // The draft is found by the key stored in the popup's arguments. When no
                        // draft matches, the busy marker and the flag are rolled back below so the
                        // picker stays usable.
                        val draft: BaseDraft? = DraftRepository.get(
                            getArgumentSafe("draft_repo_key", String.empty())
                        )
                        if (draft != null) {
                            // Records the chosen GIF, by its original URL, as the draft's pending
                            // asset before the upload starts.
                            draft.pendingAsset = ExternalFileInfo.create(
                                "image/gif",
                                itemModel.originalUrl,
                                "gif_picker"
                            )

                            val component: GifPickerItemComponent = (third as GifPickerItemComponent)
                            // Starts the upload with the popup as context. Success goes to a
                            // case-8 AssetUploadCallback that also holds the component and item
                            // model, and failure goes to a case-2 UploadErrorHandler.
                            draft.uploadAsset(
                                this,
                                AssetUploadCallback(8, draft, this, component, itemModel),
                                UploadErrorHandler(this, 2)
                            )
                        } else {
                            Timber.e("selected gif with no associated draft to attach it to")
                            itemModel.markBusy(false)
                            isGifUploadInProgress = false
                        }
                    }
                }
            }
            6 -> {
                val listData: RequestAccessAnswerListData = (value as RequestAccessAnswerListData)
                // Questions are set through the local reference, while restoreAnswers goes through
                // InternalOnboarding.requestAccess again. The membership status is stored before
                // the third action runs, so that action sees the updated state.
                val requestAccess: InternalRequestAccess = InternalOnboarding.requestAccess
                val statusData: InternalMembershipStatusData = (first as InternalMembershipStatusData)

                requestAccess.questions = statusData.bundle.profileQuestions
                InternalOnboarding.requestAccess.restoreAnswers(listData.answers)
                (second as InternalMembershipStatus).membershipStatus = statusData
                (third as MNAction).run()
            }
            else -> {
                // Any case id outside 0 to 6 lands here, and the value is treated as the error
                // from a failed plan purchase.
                val error: CommandError = (value as CommandError)
                val status: Int = error.status
                val fragment: MBFragment = (first as MBFragment)
                val fragmentModel: InternalNonpaidPlanBuyFragmentModel =
                    (second as InternalNonpaidPlanBuyFragmentModel)
                val action: MNAction = (third as MNAction)

                // A 410 Gone status means the chosen plan is no longer valid, so the current
                // network is fetched again and its callbacks take over the onboarding redirect.
                // Any other status, for example 402, goes to handleBundleError with the same
                // fragment and action.
                if (status == HttpURLConnection.HTTP_GONE) {
                    Timber.w("Selected Plan is no longer valid. Redirecting Onboarding...")

                    NetworkPresenter.getNetwork(
                        fragment,
                        Network.current().id,
                        false,
                        NetworkSuccessCallback(fragmentModel, 11),
                        NetworkErrorHandler(19, fragmentModel, error, fragment, action)
                    )
                } else {
                    Timber.w("Buy Bundle Failed with Error: %s", error.message)
                    fragmentModel.handleBundleError(error, fragment, action)
                }
            }
        }
    }

}
