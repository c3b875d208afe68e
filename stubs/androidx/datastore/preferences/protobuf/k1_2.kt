// Stand-in for datastore's shaded protobuf small sorted map, under the R8 names of the shrunken build: a TreeMap; h puts.
package androidx.datastore.preferences.protobuf

import java.util.TreeMap

class k1_2 : TreeMap<Any, Any?>() {
    fun h(key: Comparable<*>, value: Any?) = put(key, value)
}
