package com.syrino.android.features.chat.data

/** How a conversation's messages load towards one end: [hasMore] while a page is left there. */
class PageLoadStrategy(var hasMore: Boolean = false) : java.io.Serializable
