package app.containers

/** Gets a yes or no answer. */
fun interface BooleanCallback {
    fun invoke(value: Boolean)
}
