/*
 * Checks that KindedAction with kind 0 or 3 runs its block once per invoke and returns Unit.
 */
package app.actions2

import org.junit.Assert.assertEquals
import org.junit.Test

class KindedActionTest {
    @Test
    fun everyKindRunsTheActionAndReturnsUnit() {
        var runs = 0
        listOf(0, 3).forEach { assertEquals(Unit, KindedAction(it) { runs++ }.invoke()) }
        assertEquals(2, runs)
    }
}
