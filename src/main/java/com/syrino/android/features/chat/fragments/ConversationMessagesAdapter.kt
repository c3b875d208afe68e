package com.syrino.android.features.chat.fragments

import com.syrino.android.ui.views.recycler.TextRowsAdapter

/** A conversation's messages under a line that opens it. */
class ConversationMessagesAdapter(opening: String) : TextRowsAdapter(mutableListOf(opening)) {
    val firstDataItemIndex = 1
    val lastDataItemIndex get() = rows.lastIndex
}
