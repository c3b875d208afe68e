/*
 * Joins a prefix and a long into one string: prefixed(42, "id") gives "id42".
 */
package text

object StringUtils {
    @JvmStatic
    fun prefixed(value: Long, prefix: String) = prefix + value
}
