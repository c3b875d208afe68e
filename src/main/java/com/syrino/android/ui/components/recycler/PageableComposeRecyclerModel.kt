package com.syrino.android.ui.components.recycler

/** The state of a Compose recycler list loaded page by page. */
open class PageableComposeRecyclerModel : BaseComposeRecyclerModel()
