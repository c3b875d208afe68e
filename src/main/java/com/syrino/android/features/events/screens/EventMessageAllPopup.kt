/*
 * A dialog with a message field, going and maybe boxes, and send and cancel buttons whose clicks
 * go through EventMessagePopupConsumer. The boxes start from the RSVPS argument, or from the
 * RESPONSE argument through a dispatch with the current network. Sending posts the text and the
 * checked answers for the event and dismisses on success. When the dialog was made for deletion, a
 * successful send also deletes the event. The isBusy setter keeps the send button's busy state in
 * step with the dialog.
 */
package com.syrino.android.features.events.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import app.dispatch4.SwitchConsumer2
import app.events.DeleteEventAction
import app.events.callbacks.DispatchAction
import app.events.callbacks.EventMessagePopupConsumer
import com.syrino.android.features.events.api.RsvpResponse
import com.syrino.android.features.feed.models.EventCard
import com.google.gson.JsonObject
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.app.network.Api
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.ui.components.LegacyButtonComponent
import com.syrino.android.ui.components.LegacyButtonModel
import com.syrino.android.ui.dialogs.MBDialog

/** Writes a message to the members who answered an event's invitation as going, maybe, or both. */
class EventMessageAllPopup : MBDialog() {
    val sendButton = LegacyButtonModel(MNString.fromStringRes(R.string.send), EventMessagePopupConsumer(this, 2))
    val cancelButton = LegacyButtonModel(MNString.fromStringRes(R.string.cancel), EventMessagePopupConsumer(this, 3))
    /**
     * Set in onCreateView; reading these before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var message: EditText
    lateinit var going: CheckBox
    lateinit var maybe: CheckBox

    var isLoadingSpace = true
    var space = OwnableSpace()

    /**
     * Every assignment, even of the same value, calls markBusy or markIdle on the send button.
     */
    var isBusy = false
        set(busy) {
            field = busy
            sendButton.run { if (busy) markBusy() else markIdle() }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = LinearLayout(requireContext()).apply {
        orientation = LinearLayout.VERTICAL
        message = EditText(context).also(::addView)
        going = box(R.string.going)
        maybe = box(R.string.maybe)
        addView(LegacyButtonComponent(sendButton).createView(this))
        addView(LegacyButtonComponent(cancelButton).createView(this))
        // Runs only when the RESPONSE argument is set, passing it on with the current network.
        requireArguments().getSerializable(RESPONSE)?.let { SwitchConsumer2(this@EventMessageAllPopup, it, 5).accept(Network.current()) }
    }

    private fun LinearLayout.box(text: Int) = CheckBox(context).also {
        it.setText(text)
        // Without the RSVPS argument the box starts checked. With it, the going box is checked
        // exactly when the list holds YES.
        it.isChecked = (requireArguments().getSerializable(RSVPS) as ArrayList<*>?)?.let { list -> (RsvpResponse.YES in list) == (text == R.string.going) } ?: true
        // Attached after isChecked is set, so the starting state does not reach the consumer.
        it.setOnCheckedChangeListener { box, _ -> EventMessagePopupConsumer(this@EventMessageAllPopup, 1).accept(box) }
        addView(it)
    }

    fun renderForResponse(response: RsvpResponse, isLoading: Boolean) {
        // NO and NONE leave both boxes cleared. The listeners are already attached, so any change
        // here calls the consumer for that box.
        going.isChecked = response == RsvpResponse.YES
        maybe.isChecked = response == RsvpResponse.MAYBE
        message.hint = space.name
        isBusy = isLoading
    }

    /**
     * With both boxes cleared the button is disabled; either box being checked enables it.
     */
    fun onCheckboxGroupChanged() = sendButton.markEnabled(going.isChecked || maybe.isChecked)

    fun handleButtonClick(send: Boolean, button: LegacyButtonModel) {
        // Cancel dismisses without touching isBusy.
        if (!send) return dismiss()
        isBusy = true
        // Keeps the pairs in a fixed order, so with both boxes checked rsvps is [going, maybe] and
        // with only maybe it is [maybe].
        val rsvps = listOf(going to "going", maybe to "maybe").filter { it.first.isChecked }.map { it.second }
        // On success the dialog toasts and dismisses first. Then DELETE, which reads false when
        // absent, decides whether DeleteEventAction runs for the same id. On failure the error
        // goes to the popup consumer, and then a dispatch action runs.
        Api.call(null, "POST", "/events/${requireArguments().getLong(EVENT)}/messages", mapOf("text" to message.text.toString(), "rsvps" to rsvps),
            JsonObject::class.java, MNConsumer<JsonObject> { ToastUtil.showDefault(R.string.message_sent); dismiss()
                if (requireArguments().getBoolean(DELETE)) DeleteEventAction(requireArguments().getLong(EVENT)).run() },
            MNConsumer { EventMessagePopupConsumer(this, 0).accept(it); DispatchAction(0).run() })
    }

    companion object {
        private const val EVENT = "event"
        private const val DELETE = "delete"
        private const val RSVPS = "rsvps"
        private const val RESPONSE = "response"

        /**
         * Every other builder starts here, so EVENT is always present and getLong never falls back
         * to 0.
         */
        fun create(eventId: Long) = EventMessageAllPopup().apply { arguments = bundleOf(EVENT to eventId) }

        fun create(eventId: Long, response: RsvpResponse) = create(eventId).apply { requireArguments().putSerializable(RESPONSE, response) }

        /**
         * Sets RSVPS, which decides the boxes' starting state.
         */
        fun create(card: EventCard, list: ArrayList<RsvpResponse>) = create(card.event.id).apply { requireArguments().putSerializable(RSVPS, list) }

        /**
         * With DELETE true, a successful send deletes the event afterwards.
         */
        fun createForDelete(card: EventCard, delete: Boolean) = create(card.event.id).apply { requireArguments().putBoolean(DELETE, delete) }
    }
}
