/*
 * Tests entry membership by key present and value equal, so a null value differs from a missing
 * key.
 */
package graph

/** The entries of [backingMap]. */
class MapKeyView(@JvmField val backingMap: MutableMap<Any?, Any?>) {
    fun containsElement(element: Any?) = element is Map.Entry<*, *> && backingMap.containsKey(element.key) && backingMap[element.key] == element.value
}
