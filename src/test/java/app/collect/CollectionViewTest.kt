/*
 * Tests CollectionView, a collection facade whose case number selects how it reads a backing
 * object. The backing objects are maps of several kinds, @Key-annotated fields, Guava graphs and
 * networks, protobuf-style sorted maps, and HTML data attributes. For each one the tests check
 * iteration as key/value pairs, size, emptiness, contains, add, remove and clear, and whether
 * changes reach the backing object.
 */
package app.collect

import com.google.api.client.util.*
import com.google.common.graph.*
import com.google.common.graph.EndpointPair.ordered
import graph.*
import org.jsoup.nodes.Attributes
import org.junit.Assert.*
import org.junit.Test
import support.NodeAttributes
import java.util.AbstractMap.SimpleEntry

class CollectionViewTest {
    class Lesson(@Key @JvmField var title: String? = "Welds", @Key @JvmField var note: String? = null)

    /**
     * Turns each element into a key to value pair and appends the view's size, so one comparison
     * covers both.
     */
    private fun CollectionView.all() = listOf(map { (it as Map.Entry<*, *>).let { e -> e.key to e.value } }, size)

    @Test
    fun mapsIterateCountAndClear() {
        val google = ArrayMap.of<Any?, Any?>("a", 1)
        val android = androidx.collection.ArrayMap<Any?, Any?>().apply { put("a", 1) }
        val lesson = Lesson()
        // Case 0 reads the Guava ArrayMap, case 9 the androidx ArrayMap and case 1 the field
        // holder. Each starts with one entry and is empty after clear.
        listOf(CollectionView(google, 0) to google, CollectionView(android, 9) to android, CollectionView(MessageFieldHolder(lesson), 1) to null).forEach { (view, map) ->
            assertEquals(listOf(listOf((if (map == null) "title" to "Welds" else "a" to 1)), 1, false), view.all() + view.isEmpty())
            view.clear()
            assertEquals(listOf(0, true), listOf(view.size, view.isEmpty()))
        }
        val view = CollectionView(MapKeyView(mutableMapOf("a" to 1)), 4)
        // Case 4 contains matches on the value as well as the key, so ("a", 1) is found and ("a",
        // 2) is not.
        assertEquals(listOf(listOf("a" to 1), 1, true, false), view.all() + (SimpleEntry("a", 1) in view) + (SimpleEntry("a", 2) in view))
    }

    @Test
    fun graphEdgesAreNodePairs() {
        val directed = GraphBuilder.directed().build<Any>().apply { putEdge("a", "b"); putEdge("b", "c") }
        val view = CollectionView(GraphImpl(directed), 2)
        // Case 2 lists directed edges as ordered pairs. The reversed pair and a bare node are not
        // contained.
        assertEquals(listOf(listOf(ordered("a", "b"), ordered("b", "c")), 2, true, false, false),
            listOf(view.toList(), view.size, ordered("a", "b") in view, ordered("b", "a") in view, "a" in view))
        // Edges cannot be removed through the view.
        assertThrows(UnsupportedOperationException::class.java) { view.remove(ordered("a", "b")) }
        val undirected = GraphBuilder.undirected().allowsSelfLoops(true).build<Any>().apply { putEdge("a", "b"); putEdge("b", "b") }
        // An undirected graph yields unordered pairs, and the self-loop appears as (b, b).
        assertEquals(listOf(EndpointPair.unordered("a", "b"), EndpointPair.unordered("b", "b")), CollectionView(GraphImpl(undirected), 2).toList())
        // Case 3 reports a network's edges as their endpoint pairs rather than as edge objects.
        val edges = CollectionView(NetworkImpl2(NetworkBuilder.directed().build<Any, Any>().apply { addEdge("a", "b", "ab") }), 3)
        assertEquals(listOf(listOf(ordered("a", "b")), 1, true, false), listOf(edges.toList(), edges.size, ordered("a", "b") in edges, ordered("c", "a") in edges))
    }

    @Test
    fun sortedMapsAddOnceRemoveMatchingEntriesAndClear() {
        // Cases 5, 6 and 7 cover the three sorted map types in this order.
        listOf(androidx.datastore.preferences.protobuf.k1_2(), com.google.protobuf.r1_2(), kotlin.reflect.jvm.internal.impl.protobuf.l_2()).forEachIndexed { i, map ->
            val view = CollectionView(map, 5 + i)
            // add returns false for an entry that is already present, so the second ("a", 1)
            // changes nothing.
            assertEquals(listOf(true, true, false), listOf(SimpleEntry("b", 2), SimpleEntry("a", 1), SimpleEntry("a", 1)).map(view::add))
            // Entries iterate in key order even though "b" was added first. remove needs both key
            // and value to match, so ("a", 9) returns false and only the exact entry is removed.
            assertEquals(listOf(listOf("a" to 1, "b" to 2), 2, false, true, 1), view.all() + view.remove(SimpleEntry("a", 9)) + view.remove(SimpleEntry("a", 1)) + map.size)
            view.clear()
            assertEquals(0, map.size)
        }
    }

    @Test
    fun theDatasetHoldsTheDataAttributesWithoutTheirPrefix() {
        val attributes = Attributes().put("id", "x").put("data-step", "2")
        val view = CollectionView(NodeAttributes(attributes), 8)
        // Case 8 shows only attributes with the data- prefix, with the prefix removed. clear
        // deletes only those, which leaves "id" in place.
        assertEquals(listOf(listOf("step" to "2"), 1), view.all())
        view.clear()
        assertEquals(listOf("id"), attributes.map { it.key })
    }
}
