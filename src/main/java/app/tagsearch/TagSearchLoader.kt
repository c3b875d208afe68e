package app.tagsearch

import app.deferred.TagSearchErrorCallback
import app.ui.callbacks.TaggedCallback
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.contexts.MBApplication
import com.syrino.android.features.content.posts.global.data.GlobalCreationSpacesPageableModel
import kotlinx.coroutines.CompletableDeferred

/**
 * Requests one page of tags for the model's search term and suspends until one of the
 * callbacks completes the deferred result.
 */
class TagSearchLoader(private val model: GlobalCreationSpacesPageableModel) {

    /**
     * Suspends until one of the two callbacks completes the deferred. If neither ever completes
     * it, this call never returns.
     */
    suspend fun load(): Any? {
        val deferred = CompletableDeferred<Any?>()
        NetworkPresenter.getTags(
            main = MBApplication.mainActivity,
            useLimitAndOffset = true,
            searchTerm = model.searchTerm,
            offset = model.page,
            limit = 20,
            onSuccess = TaggedCallback(model, deferred, type = 13),
            onFailure = TagSearchErrorCallback(deferred, id = 23)
        )
        // Returns whatever the success or failure callback completes the deferred with, so callers
        // must check the type of the result.
        return deferred.await()
    }
}
