/*
 * Checks that NotNullProperty throws an error naming the property when read before any set, and
 * that its toString shows whether a value is stored.
 */
package delegates

import org.junit.Assert.*
import org.junit.Test

class NotNullPropertyTest {
    private val delegate = NotNullProperty<String>(7)
    private var name: String by delegate

    @Test
    fun throwsBeforeSetThenKeepsTheValue() {
        assertEquals("Property name should be initialized before get.", assertThrows(IllegalStateException::class.java) { name }.message)
        assertEquals("NotNullProperty(value not initialized yet)", delegate.toString())
        name = "Ann"
        assertEquals("Ann", name)
        assertEquals("NotNullProperty(value=Ann)", delegate.toString())
    }
}
