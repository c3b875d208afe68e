/*
 * Pairs an object with the ClassInfo of its class, so that its @Key fields can be listed and
 * looked up by name.
 */
package app.collect

import com.google.api.client.util.ClassInfo
import com.google.api.client.util.FieldInfo

/** The @Key fields of [target], by name. */
class MessageFieldHolder(@JvmField val target: Any) {
    @JvmField
    val classInfo = Fields(ClassInfo.of(target.javaClass))

    class Fields(private val info: ClassInfo) {
        // The names are copied into a list when this is built.
        @JvmField
        val d = info.names.toList()

        fun getFieldInfo(name: String): FieldInfo = info.getFieldInfo(name)
    }
}
