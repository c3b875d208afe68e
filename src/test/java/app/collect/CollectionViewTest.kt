package app.collect

import com.google.api.client.util.ArrayMap
import com.google.api.client.util.Key
import com.google.common.graph.EndpointPair
import com.google.common.graph.GraphBuilder
import com.google.common.graph.NetworkBuilder
import graph.GraphImpl
import graph.MapKeyView
import graph.NetworkImpl2
import org.jsoup.nodes.Attributes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import support.NodeAttributes
import java.util.AbstractMap.SimpleEntry

class CollectionViewTest {
    class Lesson(@Key @JvmField var title: String? = "Welds", @Key @JvmField var note: String? = null)

    private fun entries(view: CollectionView) = view.map { (it as Map.Entry<*, *>).let { e -> e.key to e.value } }

    @Test
    fun mapsIterateCountAndClear() {
        val googleMap = ArrayMap.of<Any?, Any?>("a", 1, "b", 2)
        val androidMap = androidx.collection.ArrayMap<Any?, Any?>().apply { put("a", 1) }
        listOf(CollectionView(googleMap, 0) to googleMap, CollectionView(androidMap, 9) to androidMap).forEach { (view, map) ->
            assertEquals(map.entries.map { it.key to it.value }, entries(view))
            assertEquals(map.size, view.size)
            view.clear()
            assertEquals(0, map.size)
        }
        val backing = mutableMapOf<Any?, Any?>("a" to 1)
        val view = CollectionView(MapKeyView(backing), 4)
        assertEquals(listOf(listOf("a" to 1), 1, true, false), listOf(entries(view), view.size, SimpleEntry("a", 1) in view, SimpleEntry("a", 2) in view))
    }

    @Test
    fun fieldsCountOnlyWhenSetAndClearToNull() {
        val lesson = Lesson()
        val view = CollectionView(MessageFieldHolder(lesson), 1)
        assertEquals(listOf(listOf("title" to "Welds"), 1, false), listOf(entries(view), view.size, view.isEmpty()))
        view.clear()
        assertEquals(listOf(null, 0, true), listOf(lesson.title, view.size, view.isEmpty()))
    }

    @Test
    fun graphEdgesAreNodePairs() {
        val directed = GraphBuilder.directed().build<Any>().apply { putEdge("a", "b"); putEdge("b", "c") }
        val view = CollectionView(GraphImpl(directed), 2)
        assertEquals(setOf(EndpointPair.ordered("a", "b"), EndpointPair.ordered("b", "c")), view.toSet())
        assertEquals(listOf(2, true, false, false), listOf(view.size, EndpointPair.ordered("a", "b") in view, EndpointPair.ordered("b", "a") in view, "a" in view))
        assertThrows(UnsupportedOperationException::class.java) { view.remove(EndpointPair.ordered("a", "b")) }
        val undirected = GraphBuilder.undirected().allowsSelfLoops(true).build<Any>().apply { putEdge("a", "b"); putEdge("b", "b") }
        assertEquals(listOf(EndpointPair.unordered("a", "b"), EndpointPair.unordered("b", "b")), CollectionView(GraphImpl(undirected), 2).toList())
        val network = NetworkBuilder.directed().build<Any, Any>().apply { addEdge("a", "b", "ab") }
        val edges = CollectionView(NetworkImpl2(network), 3)
        assertEquals(listOf(listOf(EndpointPair.ordered("a", "b")), 1, true, false), listOf(edges.toList(), edges.size, EndpointPair.ordered("a", "b") in edges, EndpointPair.ordered("c", "a") in edges))
    }

    @Test
    fun sortedMapsAddOnceRemoveMatchingEntriesAndClear() {
        listOf(androidx.datastore.preferences.protobuf.k1_2(), com.google.protobuf.r1_2(), kotlin.reflect.jvm.internal.impl.protobuf.l_2()).forEachIndexed { i, map ->
            val view = CollectionView(map, 5 + i)
            assertEquals(listOf(true, true, false), listOf(SimpleEntry("b", 2), SimpleEntry("a", 1), SimpleEntry("a", 1)).map(view::add))
            assertEquals(listOf(listOf("a" to 1, "b" to 2), 2), listOf(entries(view), view.size))
            assertEquals(listOf(false, true, 1), listOf(view.remove(SimpleEntry("a", 9)), view.remove(SimpleEntry("a", 1)), map.size))
            view.clear()
            assertEquals(0, map.size)
        }
    }

    @Test
    fun theDatasetHoldsTheDataAttributesWithoutTheirPrefix() {
        val attributes = Attributes().put("id", "x").put("data-step", "2")
        val view = CollectionView(NodeAttributes(attributes), 8)
        assertEquals(listOf(listOf("step" to "2"), 1), listOf(entries(view), view.size))
        view.clear()
        assertEquals(listOf("id"), attributes.map { it.key })
    }
}
