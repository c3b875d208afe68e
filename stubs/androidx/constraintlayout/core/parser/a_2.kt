// Stand-in for an R8-merged helper class of the shrunken app build (no published artifact holds it):
// the members the app calls, written from what their callers expect.
package androidx.constraintlayout.core.parser

object a_2 {
    @JvmStatic
    fun q(builder: StringBuilder, value: Int, end: Char): String = builder.append(value).append(end).toString()
}
