/*
 * Carries display text that becomes a String only when get receives a Context, so the text can be
 * built and serialized before a Context exists; the resolver overload just uses the resolver's
 * view context. The three private subclasses can be built only through the companion factories.
 */
package com.syrino.android.app.models.strings

import android.content.Context
import androidx.annotation.PluralsRes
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
        /**
         * Stored args are spread back as varargs, so their count and types must fit the resource's
         * placeholders.
         */
        override fun get(context: Context): String = context.getString(res, *args)
    }

    private class Plural(@PluralsRes val res: Int, val count: Int) : MNString() {
        /**
         * count is used twice: it selects the plural form and fills the format argument, so count
         * 3 shows 3.
         */
        override fun get(context: Context): String = context.resources.getQuantityString(res, count, count)
    }

    companion object {
        @JvmField
        val EMPTY: MNString = Plain("")

        @JvmStatic
        fun fromString(text: String): MNString = Plain(text)

        @JvmStatic
        fun fromStringRes(@StringRes res: Int, vararg args: Any?): MNString = Res(res, args)

        @JvmStatic
        fun fromPluralStringRes(@PluralsRes res: Int, count: Int): MNString = Plural(res, count)
    }
}
