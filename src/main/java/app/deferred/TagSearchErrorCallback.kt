package app.deferred

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.data.contracts.PageLoadResult
import kotlinx.coroutines.CompletableDeferred

/** A page of tags that failed to load ends its wait as an error. */
class TagSearchErrorCallback(private val deferred: CompletableDeferred<Any?>, val id: Int) : MNConsumer<Any?> {
    override fun acceptThrows(arg: Any?) {
        deferred.complete(PageLoadResult.Error())
    }
}
