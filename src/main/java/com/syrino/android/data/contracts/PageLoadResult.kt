package com.syrino.android.data.contracts

/** How loading a page of a list ended. */
sealed class PageLoadResult {
    class Success(val count: Int, val hasMore: Boolean) : PageLoadResult()

    class Error : PageLoadResult()

    object NoOp : PageLoadResult()
}
