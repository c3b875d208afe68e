package graph

import com.google.common.graph.EndpointPair

/** Each edge of [graph] once: a node's edges to the nodes in [seenNodes] were given with those nodes. */
class UndirectedEdgeIterator(graph: GraphBase) : Iterator<EndpointPair<Any>> {
    @JvmField
    var seenNodes: MutableSet<Any> = HashSet()

    private val edges = iterator {
        for (u in graph.nodes()) {
            for (v in graph.successors(u)) if (v !in seenNodes) yield(EndpointPair.unordered(u, v))
            seenNodes += u
        }
    }

    override fun hasNext() = edges.hasNext()

    override fun next() = edges.next()
}
