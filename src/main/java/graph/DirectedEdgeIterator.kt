package graph

import com.google.common.graph.EndpointPair

/** Each edge of [graph] from its source to its target. */
class DirectedEdgeIterator(graph: GraphBase) : Iterator<EndpointPair<Any>> by iterator({
    for (u in graph.nodes()) for (v in graph.successors(u)) yield(EndpointPair.ordered(u, v))
})
