/*
 * Holds a lambda and runs it each time invoke is called.
 */
package app.actions

class InvokableAction(private val work: () -> Unit) {
    fun invoke() = work()
}
