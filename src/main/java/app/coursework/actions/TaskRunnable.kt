/*
 * A single-method interface with a run method that takes no arguments.
 */
package app.coursework.actions

fun interface TaskRunnable {
    fun run()
}
