package support

import org.jsoup.nodes.Attribute

/** The data- attributes of [node], named without the prefix; remove takes out the last one given. */
class AttributeIterator(private val node: NodeAttributes) : MutableIterator<Attribute> {
    private val data = node.attributes.filter { it.key.matches(Regex("data-.+")) }.iterator()
    private var last: Attribute? = null

    override fun hasNext() = data.hasNext()

    override fun next() = data.next().let { last = it; Attribute(it.key.removePrefix("data-"), it.value) }

    override fun remove() = node.attributes.remove(last!!.key)
}
