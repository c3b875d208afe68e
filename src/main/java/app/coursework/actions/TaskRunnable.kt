package app.coursework.actions

/** A coursework task's work. */
fun interface TaskRunnable {
    fun run()
}
