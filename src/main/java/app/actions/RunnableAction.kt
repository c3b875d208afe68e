/*
 * Holds a lambda and runs it each time run is called.
 */
package app.actions

class RunnableAction(private val work: () -> Unit) {
    fun run() = work()
}
