/*
 * Turns a callback result into the value a wrapped consumer expects, with the conversion chosen by
 * caseIndex at construction. acceptThrows casts arg and then unwraps, maps or replaces it: items
 * of a ListData, text of an AI chat reply, feed cards built from feed, search or post data, or an
 * empty string or generic error in place of a failure. It then passes the result on. Some branches
 * first change shared state: closing the loading dialog, updating the current user's flex space
 * roles, caching a space, refreshing location or clearing the saved registration token. Branches
 * using !! throw when consumer is null; the others check for null or hand the consumer to
 * MNCallback.safeInvoke or Gifs.
 */
package app.listeners

import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationServices
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.Spaces
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.utils.LocationTracker
import com.syrino.android.contexts.MBApplication
import com.syrino.android.contexts.services.RegistrationIntentService
import com.syrino.android.data.constants.ErrorCode
import com.syrino.android.data.json.FeedData
import com.syrino.android.data.json.ListData
import com.syrino.android.data.json.MaintenanceMessageData
import com.syrino.android.data.json.PostData
import com.syrino.android.data.json.SearchResultData
import com.syrino.android.data.json.chat.ConversationData
import com.syrino.android.data.json.gif.TenorGifData
import com.syrino.android.data.models.MemberMention
import com.syrino.android.data.models.User
import com.syrino.android.extensions.empty
import com.syrino.android.features.ai.json.response.AiChatTextData
import com.syrino.android.features.content.gifs.data.Gifs
import com.syrino.android.features.feed.models.FeedCard
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.utils.DialogUtil

import java.io.Serializable

import timber.log.Timber

/**
 * MNConsumer that forwards results to [consumer] in the way chosen by [caseIndex].
 * */
class ForwardingConsumer(val caseIndex : Int, val consumer : MNConsumer<Any?>?) : MNConsumer<Any?>, Serializable
{
    @Throws(Exception::class)
    override fun acceptThrows(arg : Any?)
    {
        // Indexes without a branch, negatives included, fall to else, which expects a ListData and
        // forwards only its items list.
        when(this.caseIndex)
        {
            0 ->
            {
                arg as CommandError
                // The loading dialog is closed before the error is passed on through safeInvoke,
                // which is given the consumer even when it is null.
                LoadingDialog.close()
                MNCallback.safeInvoke(this.consumer, arg)
            }
            1 ->
            {
                (arg as ListData<*>).also { response ->
                    this.consumer!!.accept(response)
                }
            }
            2 ->
            {
                arg as AiChatTextData
                this.consumer!!.accept(arg.text)
            }
            3 ->
            {
                arg as AiChatTextData
                this.consumer!!.accept(arg.text)
            }
            4 ->
            {
                // Generic item types are erased at runtime, so this cast checks only that arg is a
                // ListData, not what its items are.
                arg as ListData<ConversationData>
                // An empty list yields a new default ConversationData instead of failing on
                // items[0]; with two or more items only the first is forwarded.
                val conversationData = if(arg.items.isEmpty())
                {
                    ConversationData()
                }
                else
                {
                    arg.items[0]
                }
                this.consumer!!.accept(conversationData)
            }
            5 ->
            {
                arg as ListData<ConversationData>
                this.consumer!!.accept(arg)
            }
            6 ->
            {
                arg as ListData<*>
                this.consumer!!.accept(arg)
            }
            7 ->
            {
                // The consumer gets the bare items list, not the ListData wrapper.
                arg as ListData<SearchResultData>
                this.consumer!!.accept(arg.items)
            }
            8 ->
            {
                arg as MaintenanceMessageData
                this.consumer!!.accept(arg.message)
            }
            9 ->
            {
                arg as CommandError
                // The error is dropped and the consumer receives an empty string in its place.
                this.consumer!!.accept(String.empty())
            }
            10 ->
            {
                arg as ListData<SearchResultData>
                this.consumer!!.accept(arg.items)
            }
            11 ->
            {
                arg as SearchResultData
                // For a flex space, the current user's role flags are updated before the space is
                // cached and forwarded.
                if (arg.isFlexSpace())
                {
                    val flexSpaceData = arg.flexSpace
                    // Host, moderator and member flags are each set from the search result for
                    // that space id, in that order.
                    User.current().toggleFlexSpaceHost(flexSpaceData.id, flexSpaceData.isHost)
                    User.current().toggleFlexSpaceModerator(flexSpaceData.id, flexSpaceData.isModerator)
                    User.current().toggleFlexSpaceMember(flexSpaceData.id, flexSpaceData.isMember)
                }
                // The consumer receives whatever Spaces.cache returns for the space built from the
                // result.
                this.consumer!!.accept(Spaces.cache(arg.toSpace()))
                return
            }
            12 ->
            {
                arg as ListData<FeedData>
                // Each item maps to one card, so order is kept and an empty list gives an empty
                // card list.
                this.consumer!!.accept(arg.items.map { FeedCard.createFromFeedData(it) })
            }
            13 ->
            {
                arg as ListData<FeedData>
                this.consumer!!.accept(arg.items.map { FeedCard.createFromFeedData(it) })
            }
            14 ->
            {
                arg as ListData<SearchResultData>
                this.consumer!!.accept(arg.items.map { FeedCard.createFromSearchResultData(it) })
            }
            15 ->
            {
                arg as ListData<PostData>
                this.consumer!!.accept(arg.items.map { FeedCard.createFromPostData(it) })
            }
            16 ->
            {
                arg as ListData<SearchResultData>
                // Each search result becomes a MemberMention built from its user.
                this.consumer!!.accept(arg.items.map { MemberMention(it.user) })
            }
            17 ->
            {
                val error = arg as CommandError
                // The error dialog is shown first, then the same error object is forwarded
                // unchanged.
                DialogUtil.showError(error)
                this@ForwardingConsumer.consumer!!.accept(error)
            }
            18 ->
            {
                val error = arg as CommandError
                // With no consumer the error is not passed anywhere.
                if (this@ForwardingConsumer.consumer != null)
                {
                    this@ForwardingConsumer.consumer.accept(error)
                }
            }
            // Both gif branches hand the possibly null consumer to Gifs together with the cast
            // result.
            19 -> Gifs.handleGifData(this@ForwardingConsumer.consumer, arg as TenorGifData)
            20 -> Gifs.handleGifError(this@ForwardingConsumer.consumer, arg as CommandError)
            21 ->
            {
                val enabled = arg as Boolean
                // When true, tracking is switched on only if it is not on already, and the last
                // location is refreshed only when the main activity has a Google API client; false
                // skips both.
                if (enabled)
                {
                    if (!LocationTracker.locationEnabled)
                    {
                        LocationTracker.enableLocation(true)
                    }
                    val googleApiClient : GoogleApiClient? = MBApplication.getMainActivity().googleApiClient
                    if (googleApiClient != null)
                    {
                        // FusedLocationApi.getLastLocation returns the last known location and can
                        // give null when none is known.
                        LocationTracker.lastLocation = LocationServices.FusedLocationApi.getLastLocation(
                            googleApiClient
                        )
                    }
                }
                // The flag is forwarded in both cases, after any location steps.
                if (this@ForwardingConsumer.consumer != null)
                {
                    this@ForwardingConsumer.consumer.accept(enabled)
                }
            }
            22 ->
            {
                val error = arg as CommandError
                this@ForwardingConsumer.consumer!!.accept(error)
            }
            23 ->
            {
                val error = arg as CommandError
                this@ForwardingConsumer.consumer!!.accept(error)
            }
            24 ->
            {

                val error = arg as CommandError
                this@ForwardingConsumer.consumer!!.accept(error)
            }
            25 ->
            {
                val error = arg as CommandError
                this@ForwardingConsumer.consumer!!.accept(error)
            }
            26 ->
            {
                val error = arg as CommandError
                this@ForwardingConsumer.consumer!!.accept(error)
            }
            27 ->
            {
                val returnValue = arg as String
                // String.toBoolean is true only for "true" in any letter case; "yes", "1" or an
                // empty string all become false.
                MNCallback.safeInvoke(this@ForwardingConsumer.consumer, returnValue.toBoolean())
            }
            28 ->
            {
                // The cast is nullable, so a null arg is accepted and passed to the logger.
                val error = arg as Exception?
                Timber.e(error)
                // The saved registration token is reset to an empty string, and the consumer gets
                // a generic client error instead of the original exception.
                RegistrationIntentService.saveToken(String.empty())
                this@ForwardingConsumer.consumer!!.accept(CommandError.genericError(ErrorCode.GENERIC_CLIENT_ERROR))
            }
            else ->
            {
                (arg as ListData<*>).also { response ->
                    this@ForwardingConsumer.consumer!!.accept(response.items)
                }
            }
        }
    }
}
