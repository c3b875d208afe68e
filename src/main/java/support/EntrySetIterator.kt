package support

import app.collect.CollectionView

/** The entries of [view]'s map, as [entries] gives them. */
class EntrySetIterator(val view: CollectionView, entries: MutableIterator<Any?>) : MutableIterator<Any?> by entries
