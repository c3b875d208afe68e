// Stand-in for an R8-merged helper class of the shrunken app build (no published artifact holds it):
// the members the app calls, written from what their callers expect.
package com.google.protobuf

object W0_2 {
    /** Appends [text], then [end], and returns the builder's text. */
    @JvmStatic
    fun h(end: Char, text: String, builder: StringBuilder): String = builder.append(text).append(end).toString()
}
