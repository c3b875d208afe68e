/*
 * Lazily supplies values for the live broadcast fragment, picked by variant. It resets the active
 * speaker, reads the broadcast or the dismiss action from the fragment arguments with fallbacks,
 * or builds the loading component.
 */
package live.broadcast

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.live.components.LiveBroadcastLoadingComponent
import com.syrino.android.features.live.components.LiveBroadcastLoadingModel
import com.syrino.android.features.live.models.LiveBroadcast
import com.syrino.android.features.live.views.fragments.LiveBroadcastFragment
import app.actions4.SwitchedAction
import app.events.callbacks.DispatchAction

public class LiveBroadcastFragmentProvider(public final val fragment: LiveBroadcastFragment, public final val variant: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (variant) {
            0 -> {
                fragment.speakerAdapter?.resetActiveSpeaker()
                return Unit
            }
            // LiveBroadcast.empty() is passed as the fallback value for this argument.
            1 -> return fragment.getArgumentSafe<LiveBroadcast?>("live_broadcast", LiveBroadcast.empty())
            2 -> return LiveBroadcastLoadingComponent(LiveBroadcastLoadingModel().also {
                it.setMessagesList(fragment.resolveStringArray(2130903045).toList())
                it.setEndMessage(fragment.resolveString(2131888345))
                // The end message time is set to 2000 ms, which is 2 seconds.
                it.setEndMessageMillis(2000L)
                // When loading finishes, SwitchedAction variant 17 runs with the model and the
                // fragment. Each completed round of messages runs LiveBroadcastFragmentAction
                // variant 5.
                it.setOnLoadingFinishes(SwitchedAction(it, fragment, 17))
                it.setOnMessagesRoundComplete(LiveBroadcastFragmentAction(fragment, 5))
            })
            else -> return fragment.getArgumentSafe<MNAction>("on_dismiss", DispatchAction(11))
        }
    }

}
