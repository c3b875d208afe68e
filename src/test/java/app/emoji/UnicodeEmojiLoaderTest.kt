/*
 * Tests loadUnicodeEmojis against the shared state of UnicodeEmojiService. reset clears that state
 * before each test, so one test's load cannot satisfy another.
 */
package app.emoji

import com.syrino.android.*
import android.content.ContextWrapper
import android.content.res.*
import org.robolectric.*
import com.syrino.android.features.reactions.services.UnicodeEmojiService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.*

class UnicodeEmojiLoaderTest : AppTest() {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun reset() {
        UnicodeEmojiService.isInitialized = false
        UnicodeEmojiService.emojis = emptyList()
    }

    // Wraps the same context with a substituted AssetManager; per the missing-file test, the
    // system one lacks the emoji asset.
    private fun withAssets(assets: AssetManager) = object : ContextWrapper(app) {
        override fun getAssets() = assets
    }

    @Test
    fun loadsEmojisGroupedThenKeepsThem() = runBlocking {
        // Expects four emojis, the third named thumbs up, the first with the keywords face and
        // grin, and two in the Smileys & Emotion group.
        assertTrue(loadUnicodeEmojis(app))
        assertEquals(4, UnicodeEmojiService.emojis.size)
        assertEquals("thumbs up", UnicodeEmojiService.emojis[2].names.en)
        assertEquals(listOf("face", "grin"), UnicodeEmojiService.emojis[0].keywords.en)
        assertEquals(2, UnicodeEmojiService.emojisByGroup.getValue("Smileys & Emotion").size)
        // A second call without the asset still returns true, because the loaded state is kept.
        assertTrue(loadUnicodeEmojis(withAssets(Resources.getSystem().assets)))
    }

    @Test
    fun missingFileFailsAndALaterCallRetries() = runBlocking {
        // With no asset and a fresh state, the load returns false and leaves isInitialized false,
        // so a later call tries again.
        assertFalse(loadUnicodeEmojis(withAssets(Resources.getSystem().assets)))
        assertFalse(UnicodeEmojiService.isInitialized)
    }
}
