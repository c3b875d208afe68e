package com.syrino.android.ui.compose.components.loadingdots

/** [dot] shown [count] times. */
class LoadingDotsModel(val dot: String? = null, val count: Int? = null)
