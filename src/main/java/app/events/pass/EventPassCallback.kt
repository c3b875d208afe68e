package app.events.pass

import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.features.feed.components.events.EventInfoComposite
import com.syrino.android.models.utils.ToastUtil

/** The event pass came: [composite] shows its event again, the member is told, then [action] runs. */
class EventPassCallback(private val composite: EventInfoComposite, private val action: MNAction, private val kind: Int) : MNConsumer<Any?> {
    override fun acceptThrows(arg: Any?) {
        composite.onPopulateView()
        ToastUtil.showDefault(R.string.event_pass_ready)
        action.run()
    }
}
