package com.syrino.android.app.models.strings

import android.content.Context
import androidx.annotation.StringRes
import com.syrino.android.contexts.ContextResolver
import java.io.Serializable

/** A text to show: a plain string, or a string resource with its format arguments. */
sealed class MNString : Serializable {
    abstract fun get(context: Context): String

    fun get(resolver: ContextResolver): String = get(resolver.viewContext)

    private class Plain(val text: String) : MNString() {
        override fun get(context: Context) = text
    }

    private class Res(@StringRes val res: Int, val args: Array<out Any?>) : MNString() {
        override fun get(context: Context): String = context.getString(res, *args)
    }

    companion object {
        @JvmField
        val EMPTY: MNString = Plain("")

        @JvmStatic
        fun fromString(text: String): MNString = Plain(text)

        @JvmStatic
        fun fromStringRes(@StringRes res: Int, vararg args: Any?): MNString = Res(res, args)
    }
}
