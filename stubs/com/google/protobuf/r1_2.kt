// Stand-in for protobuf-javalite's small sorted map, under the R8 names of the shrunken build: a TreeMap; h puts.
package com.google.protobuf

import java.util.TreeMap

class r1_2 : TreeMap<Any, Any?>() {
    fun h(key: Comparable<*>, value: Any?) = put(key, value)
}
