/*
 * Adapts an androidx Consumer to two uses chosen by caseIndex: index 0 sends a picked emoji to the
 * picker model's callback, and any other index forwards WindowLayoutInfo into a coroutine Channel.
 */
package app.emoji

import androidx.core.util.Consumer
import androidx.emoji2.emojipicker.EmojiViewItem
import androidx.window.layout.WindowLayoutInfo
import com.syrino.android.features.reactions.services.DefaultEmojiPicker
import kotlinx.coroutines.channels.Channel

/**
 * Forwards an accepted value to [target], selected by [caseIndex].
 */
class ForwardingConsumer(
    @JvmField val target: Any?,
    @JvmField val caseIndex: Int,
) : Consumer<Any> {
    override fun accept(value: Any) {
        when (caseIndex) {
            0 -> {
                val viewItem = value as EmojiViewItem
                (target as DefaultEmojiPicker).model.onEmojiSelected.invoke(viewItem.emoji)
            }
            else -> {
                // trySend does not suspend, and its result is ignored, so an update sent to a full
                // or closed channel is dropped.
                val info = value as WindowLayoutInfo
                (target as Channel<Any?>).trySend(info)
            }
        }
    }
}
