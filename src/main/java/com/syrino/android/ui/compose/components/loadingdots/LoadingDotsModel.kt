package com.syrino.android.ui.compose.components.loadingdots

/** The loading dots: [dot] shown [count] times. */
class LoadingDotsModel(val dot: String? = null, val count: Int? = null)
