package tasks

/** The next step of a chain of server calls. */
class RunnableTask(private val step: () -> Unit) {
    fun run() = step()
}
