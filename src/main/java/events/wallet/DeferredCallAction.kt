/*
 * Defers a call, held as an MNAction, until it is run: either a wallet personal-sign request or an
 * event RSVP click. Fields are typed Any and cast only when run. Each variant's fields must
 * therefore hold the types its branch expects, or runThrows throws ClassCastException.
 */
package events.wallet

import android.content.Context
import app.dispatch4.SwitchConsumer2
import app.listeners.ForwardingConsumer
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNBiConsumer
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.data.models.Event
import com.syrino.android.features.events.api.RsvpResponse
import com.syrino.android.features.web3.connection.BaseWalletConnector
import com.syrino.android.presenters.utils.SubscriptionHandler
import java.io.Serializable

public class DeferredCallAction(
  public final val target: Any,
  public final val value: Any,
  public final val extra: Any,
  public final val action: Serializable,
  public final val callback: MNConsumer<Unit>,
  public final val variant: Int
) : MNAction,
    Serializable {
  override fun runThrows() {
    when (variant) {
      // The message is resolved to text with extra as the Context. Before signing, action is
      // wrapped together with the connector, and callback is wrapped in a ForwardingConsumer.
      0 -> (target as BaseWalletConnector).personalSign((value as String), target.message.toMessage().get((extra as Context)), SwitchConsumer2((action as MNBiConsumer<BaseWalletConnector, String>), target, 22), ForwardingConsumer(18, callback as MNConsumer<Any?>))
      else -> (target as Event).handleRsvpClick((value as SubscriptionHandler), (extra as RsvpResponse), (action as MNAction), callback)
    }
  }
}
