package app.actions

/** Work to run later. */
class InvokableAction(private val work: () -> Unit) {
    fun invoke() = work()
}
