package com.syrino.android.data.models

/** A category a new network can be put in. */
class SelectableCategory(val category: String)
