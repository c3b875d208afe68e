/*
 * Runs the host's view of a live broadcast. onViewCreated stacks a controls text line over a
 * content composite, hands the meeting argument to a SwitchedAction, and adds invite and settings
 * buttons. joinMeeting records the meeting id and, on the first join only, adds the loading
 * component and starts its message cycle. updateControls sets the controls text from
 * isBroadcasting and the camera flag, and propertyChangedCallback calls it on any property change.
 * liveBroadcast, loadingComponent and onDismiss come lazily from LiveBroadcastFragmentProvider.
 */
package com.syrino.android.features.live.views.fragments

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.databinding.Observable
import app.actions4.SwitchedAction
import app.events.callbacks.DispatchAction
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.features.live.components.LiveBroadcastLoadingComponent
import com.syrino.android.features.live.data.ChimeMeetingData
import com.syrino.android.features.live.models.LiveBroadcast
import com.syrino.android.features.live.models.LiveBroadcastModel
import com.syrino.android.ui.components.todo.base.BaseCompositeComponent
import com.syrino.android.ui.components.todo.base.BaseComponentModel
import com.syrino.android.ui.fragments.MBFragment
import live.broadcast.LiveBroadcastFragmentProvider

/** Going live in a room's video meeting: the camera preview, the state, and what the room shows. */
class LiveBroadcastFragment : MBFragment() {
    private val broadcast = LiveBroadcastModel()
    /**
     * Lazy, so the same TextView outlives a recreated fragment view.
     */
    private val controls by lazy { TextView(viewContext) }
    val contentComposite = BaseCompositeComponent(BaseComponentModel())
    /**
     * Calls updateControls on any property change of whatever Observable it is added to.
     */
    val propertyChangedCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) = updateControls()
    }
    var speakerAdapter: LiveSpeakerAdapter? = null
    val liveBroadcast by lazy { LiveBroadcastFragmentProvider(this, 1)() as LiveBroadcast }
    val loadingComponent by lazy { LiveBroadcastFragmentProvider(this, 2)() as LiveBroadcastLoadingComponent }
    private val onDismiss by lazy { LiveBroadcastFragmentProvider(this, 3)() as MNAction }
    var isBroadcasting = false
    var meetingId: String? = null
        private set
    var conversation: Conversation? = null
        private set

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (controls.parent as? ViewGroup)?.removeView(controls)
        body.addView(controls)
        body.addView(contentComposite.createView(body))
        // Reads the meeting that create stored.
        SwitchedAction(this, requireArguments().getSerializable(MEETING), 20).run()
        addButton(R.string.live_invite_speaker_title) { inviteSpeakers() }
        addButton(R.string.live_settings_title) { LiveBroadcastSettingsFragment().apply { arguments = bundleOf("live_broadcast" to liveBroadcast) }.show() }
    }

    fun broadcastModel() = broadcast

    /**
     * Runs the dispatch first, then onDismiss.
     */
    fun dismissAction() = MNAction { DispatchAction(1).run(); onDismiss.run() }

    fun inviteSpeakers() = InviteSpeakerFragment.create(liveBroadcast).show()

    fun setConversation(conversation: Conversation) {
        this.conversation = conversation
    }

    fun resolveString(res: Int): String = getString(res)

    fun resolveStringArray(res: Int): Array<String> = resources.getStringArray(res)

    fun onSetupTitle() = titleView.setText(R.string.live_broadcast_title)

    fun showPreview(show: Boolean) {
        controls.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun joinMeeting(data: ChimeMeetingData, asHost: Boolean) {
        // meetingId is null only before the first join, so the loading component is added once.
        // Later joins only update the id and the adapter.
        if (meetingId == null) SwitchedAction(this, MNAction {
            contentComposite.addComponent(loadingComponent)
            loadingComponent.model.showMessage()
        }, 19).run()
        meetingId = data.meetingId
        // Each call replaces the speaker adapter with an empty one.
        speakerAdapter = LiveSpeakerAdapter()
    }

    /**
     * Broadcasting wins over camera state: with isBroadcasting true and the camera off, the text
     * reads on air.
     */
    fun updateControls() = controls.setText(when {
        isBroadcasting -> R.string.live_on_air
        broadcast.isCameraOn -> R.string.live_camera_on
        else -> R.string.live_camera_off
    })

    companion object {
        private const val MEETING = "meeting"

        // Stored under the same key that onViewCreated reads.
        fun create(meeting: ChimeMeetingData) = LiveBroadcastFragment().apply { arguments = bundleOf(MEETING to meeting) }
    }
}
