/*
 * TagSearchLoader(model).load() suspends, so load() runs it through async on MainScope, waits for
 * completion and returns the result. Each call adds a page to the model and moves its page counter
 * on. The stub gives 20, then 1, then 0 spaces, and hasMore is false only on the empty page.
 */
package app.tagsearch

import com.syrino.android.*
import com.syrino.android.app.managers.AppConfig
import com.syrino.android.data.contracts.PageLoadResult
import com.syrino.android.features.content.posts.global.data.GlobalCreationSpacesPageableModel
import kotlinx.coroutines.*
import org.junit.*
import org.junit.Assert.*

class TagSearchLoaderTest : AppTest.Started() {
    private val model = GlobalCreationSpacesPageableModel()

    private fun load() = MainScope().async { TagSearchLoader(model).load() }.also { await { it.isCompleted } }.getCompleted()

    @Test
    fun pagesFollowEachOtherUntilEmpty() {
        val pages = List(3) { (load() as PageLoadResult.Success).run { count to hasMore } }
        assertEquals(listOf(20 to true, 1 to true, 0 to false), pages)
        assertEquals(3, model.page)
        // 21 distinct ids equals 20 + 1 from the first two pages, so no space came back twice.
        assertEquals(21, model.spaces.distinctBy { it.id }.size)
        // After a new term and page 0, the matches are added after the earlier 21 spaces, which is
        // why they are read with drop(21).
        model.searchTerm = "de"
        model.page = 0
        load()
        assertEquals(listOf("Design", "Gardening"), model.spaces.drop(21).map { it.name })
    }

    @Test
    fun aFailedPageEndsAsAnError() {
        // The unreachable address makes the request fail, and load is expected to return an Error,
        // not throw.
        AppConfig.apiBaseUrl = "http://127.0.0.1:1"
        assertTrue(load() is PageLoadResult.Error)
    }
}
