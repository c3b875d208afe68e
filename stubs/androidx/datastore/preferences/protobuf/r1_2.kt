// Stand-in for the small sorted maps' entry iterator merged by R8 into the shrunken build; kind names the map's library.
package androidx.datastore.preferences.protobuf

class r1_2(map: Any, val kind: Int) : MutableIterator<Map.Entry<Any?, Any?>> by (map as MutableMap<Any?, Any?>).entries.iterator()
