package support

import org.jsoup.nodes.Attributes

/** A node's attributes, whose data- ones make its dataset. */
class NodeAttributes(@JvmField val attributes: Attributes)
