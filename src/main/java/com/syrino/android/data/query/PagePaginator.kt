package com.syrino.android.data.query

/** Pages of [pageSize] items. */
class PagePaginator(val pageSize: Int)
