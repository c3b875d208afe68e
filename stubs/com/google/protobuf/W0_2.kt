// Stand-in for an R8-merged helper class of the shrunken app build (no published artifact holds it):
// the members the app calls, written from what their callers expect.
package com.google.protobuf

import androidx.compose.runtime.Composer

object W0_2 {
    @JvmStatic
    fun h(end: Char, text: String, builder: StringBuilder): String = builder.append(text).append(end).toString()

    @JvmStatic
    fun g(composer: Composer, key: Int): Any? {
        composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        return composer.rememberedValue()
    }
}
