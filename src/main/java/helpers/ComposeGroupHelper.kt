/*
 * Appends a class's full name and a suffix: "new ", String, "()" gives "new java.lang.String()".
 */
package helpers

/** Shared string-building helper. */
object ComposeGroupHelper {
    @JvmStatic
    fun describe(type: Class<*>, prefix: StringBuilder, suffix: String): String = prefix.append(type.name).append(suffix).toString()
}
