package functions

import app.collect.CollectionView
import com.google.common.base.Function
import graph.NetworkImpl2

/** Kind 4: an edge of the network under [target], a collection view, to its two nodes. */
class IndexedFunction(val target: Any, val kind: Int) : Function<Any, Any> {
    override fun apply(edge: Any): Any = ((target as CollectionView).source as NetworkImpl2).network.incidentNodes(edge)
}
