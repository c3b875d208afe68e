package com.syrino.android.data.contracts

import com.syrino.android.contexts.MBApplication
import kotlinx.coroutines.launch

/** Tells a listener how each page load of a list ended. */
class NextPageLoadStrategy {
    private var listener: (suspend (PageLoadResult) -> Unit)? = null

    fun setOnPageLoadListener(listener: (suspend (PageLoadResult) -> Unit)?) {
        this.listener = listener
    }

    fun pageLoaded(result: PageLoadResult) {
        listener?.let { MBApplication.scope.launch { it(result) } }
    }
}
