/*
 * Collects the pages of a paged list and hands the whole list so far on after each page.
 */
package app.actions3

import app.loaders.ListLoadConsumer
import com.syrino.android.data.json.ListData

/** The pages of a list loaded so far. */
class ListLoader {
    val items = ArrayList<Any?>()
    var hasMore = true

    companion object {
        @JvmStatic
        fun onSuccess(loader: ListLoader, consumer: ListLoadConsumer, data: ListData<*>) {
            loader.items.addAll(data.items)
            loader.hasMore = data.hasMore
            // toList gives a copy, so later pages don't change what the consumer already got.
            consumer.accept(loader.items.toList())
        }
    }
}
