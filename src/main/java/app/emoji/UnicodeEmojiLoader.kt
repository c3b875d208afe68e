package app.emoji

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.syrino.android.features.reactions.data.Emoji
import com.syrino.android.features.reactions.services.UnicodeEmojiService
import java.io.IOException
import kotlin.io.use
import timber.log.Timber

/**
 * Loads Unicode emojis from a JSON file in assets.
 *
 * @param context The context whose assets hold the emoji list.
 * @return True if loading was successful or already loaded, false otherwise.
 */
suspend fun loadUnicodeEmojis(context: Context): Boolean {
    // Once loading succeeds, later calls return true without reading the asset again.
    if (UnicodeEmojiService.isInitialized) return true
    return try {
        val jsonString = context.assets.open("scripts/emojis.json")
            .bufferedReader()
            .use { it.readText() }
        val gson = Gson()
        // The anonymous TypeToken subclass keeps the List<Emoji> element type, which erasure would
        // otherwise lose.
        val emojiListType = object : TypeToken<List<Emoji>>() {}.type
        UnicodeEmojiService.emojis = gson.fromJson(jsonString, emojiListType)
        UnicodeEmojiService.emojisByGroup = UnicodeEmojiService.emojis.groupBy { it.group }
        // The flag is set last, so any failure above leaves it false and the next call retries.
        UnicodeEmojiService.isInitialized = true
        Timber.d("UnicodeEmojiService: " + "Successfully initialized with %d emojis.".format(UnicodeEmojiService.emojis.size))
        true
    } catch (e: IOException) {
        Timber.e(e, "UnicodeEmojiService: " + "Error reading scripts/emojis.json from assets: ${e.message}")
        false
    } catch (e: Exception) {
        Timber.e(e, "UnicodeEmojiService: " + "Error parsing scripts/emojis.json: ${e.message}")
        false
    }
}
