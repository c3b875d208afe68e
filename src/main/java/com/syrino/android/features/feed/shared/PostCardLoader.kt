/*
 * Fetches /posts and turns each returned PostData into a PostCard inside a suspending load.
 * Success resumes with the cards; failure resumes with the CommandError as an exception, so the
 * awaiting load call throws it.
 */
package com.syrino.android.features.feed.shared

import com.google.gson.reflect.TypeToken
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.Api
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.json.ListData
import com.syrino.android.data.json.PostData
import com.syrino.android.features.feed.models.PostCard
import com.syrino.android.features.feed.screens.FeedResultConsumer
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.components.recycler.ComponentLoader
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/** The posts on the server as cards; a failed load throws its CommandError. */
class PostCardLoader(private val handler: SubscriptionHandler?) : ComponentLoader {
    /**
     * The handler may be null, as FeedComposite passes it.
     */
    override suspend fun load(offset: Int) = suspendCoroutine<List<Any>> { done ->
        Api.call(handler, "GET", "/posts", null, object : TypeToken<ListData<PostData>>() {}.type,
            MNConsumer<ListData<PostData>> { page -> done.resume(page.items.map(::PostCard)) }, FeedResultConsumer(25, MNConsumer { done.resumeWithException(it as CommandError) }))
    }
}
