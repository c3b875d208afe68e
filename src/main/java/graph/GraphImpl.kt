package graph

import com.google.common.graph.EndpointPair
import com.google.common.graph.Graph

class GraphImpl(graph: Graph<Any>) : GraphBase(graph) {
    /** Each edge touches two node ends, a self-loop both at one node. */
    fun edgeCount() = nodes().sumOf { graph.degree(it).toLong() } / 2

    fun isOrderingCompatible(pair: EndpointPair<*>) = pair.isOrdered || !graph.isDirected
}
