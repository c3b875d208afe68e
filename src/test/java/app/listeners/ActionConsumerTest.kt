/*
 * Shows that ActionConsumer casts the value to the type its kind expects before running the
 * action, so a wrong type throws ClassCastException and the action does not run. Kind 26 also
 * stores the saved post ids on the current user before the action, and kind 0 runs the action for
 * any value.
 */
package app.listeners

import com.syrino.android.*
import com.syrino.android.data.json.*
import com.syrino.android.data.models.User
import org.junit.Assert.*
import org.junit.Test

class ActionConsumerTest : AppTest() {
    /**
     * JUnit creates a new instance for each test, so every test starts counting from zero.
     */
    private var runs = 0
    private fun consumer(kind: Int) = ActionConsumer(kind) { runs++ }

    @Test
    fun typedKindsRunTheActionOnlyForTheirValue() {
        consumer(2).acceptThrows(CommentData(1, "Hi"))
        consumer(17).acceptThrows(ListData(listOf(1)))
        assertThrows(ClassCastException::class.java) { consumer(2).acceptThrows("text") }
        assertThrows(ClassCastException::class.java) { consumer(17).acceptThrows(CommentData()) }
        // Only the two calls with matching types ran the action.
        assertEquals(2, runs)
    }

    @Test
    fun savedPostsAreStoredOnTheUserBeforeTheAction() {
        TestApp.start()
        // The assertion runs inside the action, which proves the ids were stored before it ran;
        // the Int ids come back as Long values.
        ActionConsumer(26) { assertEquals(listOf(4L, 9L), User.current().savedPosts); runs++ }.acceptThrows(SavedPostsData(listOf(4, 9)))
        assertEquals(1, runs)
    }

    @Test
    fun otherKindsRunTheActionForAnyValue() {
        consumer(0).acceptThrows("any")
        assertEquals(1, runs)
    }
}
