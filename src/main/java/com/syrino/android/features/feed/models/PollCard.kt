/*
 * Models a poll post card with its choices and a submitted flag, which onSubmit sets before it
 * runs the caller's callback.
 */
package com.syrino.android.features.feed.models

import com.google.gson.annotations.SerializedName
import app.actions.MultiArgCallback
import com.syrino.android.data.json.JsonData
import com.syrino.android.data.json.PostData

/** A poll post: the card of poll [id] and its choices. */
class PollCard(id: Long = 0, private val choiceList: List<Choice> = emptyList(), postData: PostData = PostData(id)) : PostCard(postData) {
    val choices get() = Choices(choiceList)
    var submitted = false
        private set

    override fun getPostTypeFriendly() = "poll"

    companion object {
        @JvmStatic
        fun onSubmit(card: PollCard, callback: MultiArgCallback, post: PostData) {
            card.submitted = true
            callback.run()
        }
    }

    class Choice(@SerializedName("id") val id: Long = 0, @SerializedName("text") val text: String = "") : JsonData()

    class Choices(val rawDataList: List<Choice>) {
        /**
         * Throws NoSuchElementException when no choice has the id; otherwise cuts the text to its
         * first 20 characters, so a 25-character choice shows 20.
         */
        fun getShortDisplayString(id: Long) = rawDataList.first { it.id == id }.text.take(20)
    }
}
