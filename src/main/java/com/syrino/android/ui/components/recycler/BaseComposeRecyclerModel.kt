package com.syrino.android.ui.components.recycler

/** The state of a Compose recycler list. */
open class BaseComposeRecyclerModel
