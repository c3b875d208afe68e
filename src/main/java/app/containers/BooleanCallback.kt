/*
 * A callback that takes a single boolean value.
 */
package app.containers

fun interface BooleanCallback {
    fun invoke(value: Boolean)
}
