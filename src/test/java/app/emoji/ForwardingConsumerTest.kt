/*
 * Checks that ForwardingConsumer hands an accepted value to its target for two ids: id 0 with an
 * emoji picker and id 2 with a channel.
 */
package app.emoji

import com.syrino.android.*
import androidx.emoji2.emojipicker.EmojiViewItem
import androidx.window.layout.WindowLayoutInfo
import com.syrino.android.features.reactions.services.DefaultEmojiPicker
import kotlinx.coroutines.channels.Channel
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.*

class ForwardingConsumerTest : AppTest() {
    @Test
    fun emojiPickReachesThePickerModel() {
        var picked: String? = null
        val picker = DefaultEmojiPicker(RuntimeEnvironment.getApplication(), DefaultEmojiPicker.Model { picked = it })
        // The picker model is expected to get the item's main emoji, not the listed variant.
        ForwardingConsumer(picker, 0).accept(EmojiViewItem("👍", listOf("👍🏽")))
        assertEquals("👍", picked)
    }

    @Test
    fun layoutInfoGoesIntoTheChannel() {
        // The channel has capacity 1, so the second accept meets a full buffer; the test only
        // needs the buffered value to be that same info instance.
        val channel = Channel<Any?>(1)
        val info = WindowLayoutInfo(emptyList())
        ForwardingConsumer(channel, 2).accept(info)
        ForwardingConsumer(channel, 2).accept(info)
        assertSame(info, channel.tryReceive().getOrNull())
    }
}
