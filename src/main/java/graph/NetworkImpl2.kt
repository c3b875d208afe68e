package graph

import com.google.common.graph.EndpointPair
import com.google.common.graph.Network

/** A Guava [network] seen as a graph: one node pair an edge. */
class NetworkImpl2(@JvmField val network: Network<Any, Any>) {
    fun isOrderingCompatible(pair: EndpointPair<*>) = pair.isOrdered || !network.isDirected
}
