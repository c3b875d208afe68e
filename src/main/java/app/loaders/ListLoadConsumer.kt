package app.loaders

import com.syrino.android.app.callbacks.MNConsumer

/** Gets what a list load brings: the items loaded so far, or the CommandError it failed with. */
fun interface ListLoadConsumer : MNConsumer<Any>
