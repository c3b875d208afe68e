package app.collect

import com.google.api.client.util.ArrayMap
import java.util.AbstractMap.SimpleEntry

/** The entries of [map] in its order; remove takes out the last one given. */
class ArrayLikeIterator(private val map: ArrayMap<Any?, Any?>) : MutableIterator<Map.Entry<Any?, Any?>> {
    private var index = 0

    override fun hasNext() = index < map.size

    override fun next() = SimpleEntry(map.getKey(index), map.getValue(index++))

    override fun remove() {
        map.remove(--index)
    }
}
