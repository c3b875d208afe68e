/*
 * Appends a boolean and a closing char and returns the whole builder: "a=", true, ';' gives
 * "a=true;".
 */
package compose

/** Shared string-building helper. */
object ComposeGroupHelper {
    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, value: Boolean, end: Char): String =
        builder.append(value).append(end).toString()
}
