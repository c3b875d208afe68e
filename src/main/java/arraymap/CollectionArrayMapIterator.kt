package arraymap

import androidx.collection.ArrayMap
import java.util.AbstractMap.SimpleEntry

/** The entries of [map] in its order; remove takes out the last one given. */
class CollectionArrayMapIterator(private val map: ArrayMap<Any?, Any?>) : MutableIterator<Map.Entry<Any?, Any?>> {
    private var index = 0

    override fun hasNext() = index < map.size

    override fun next() = SimpleEntry(map.keyAt(index), map.valueAt(index++))

    override fun remove() {
        map.removeAt(--index)
    }
}
