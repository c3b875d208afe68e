package graph

import com.google.common.graph.Graph

/** A Guava [graph], whose edges the collection view lists. */
open class GraphBase(@JvmField val graph: Graph<Any>) {
    fun isDirected() = graph.isDirected

    fun nodes(): Set<Any> = graph.nodes()

    fun successors(node: Any): Set<Any> = graph.successors(node)
}
