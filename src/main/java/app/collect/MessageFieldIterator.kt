package app.collect

import com.google.api.client.util.FieldInfo
import java.util.AbstractMap.SimpleEntry

/** The fields of [holder] that hold a value, as name and value; remove clears the last one given. */
class MessageFieldIterator(private val holder: MessageFieldHolder) : MutableIterator<Map.Entry<String, Any?>> {
    private val fields = holder.classInfo.d.map(holder.classInfo::getFieldInfo).filter { it.getValue(holder.target) != null }.iterator()
    private var last: FieldInfo? = null

    override fun hasNext() = fields.hasNext()

    override fun next() = fields.next().let { last = it; SimpleEntry(it.name, it.getValue(holder.target)) }

    override fun remove() = last!!.setValue(holder.target, null)
}
