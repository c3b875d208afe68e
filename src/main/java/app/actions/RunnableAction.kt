package app.actions

/** Work to run later. */
class RunnableAction(private val work: () -> Unit) {
    fun run() = work()
}
