/*
 * Gson fills items and hasMore from "items" and "has_more"; both stay empty or false when absent.
 * count and size() are the same number, and getItem throws for a position outside the list.
 */
package com.syrino.android.data.json

import com.google.gson.annotations.SerializedName

/** A page of items as the server sends it. */
open class ListData<T>(@SerializedName("items") var items: List<T> = emptyList()) : JsonData() {
    @SerializedName("has_more") val hasMore = false

    override fun isEmpty() = items.isEmpty()

    fun hasMoreItems() = hasMore

    fun isNotEmpty() = items.isNotEmpty()

    fun size() = items.size

    val count get() = items.size

    fun getItem(position: Int): Any? = items[position]
}
