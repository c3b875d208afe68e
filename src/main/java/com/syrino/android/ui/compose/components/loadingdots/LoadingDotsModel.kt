package com.syrino.android.ui.compose.components.loadingdots

class LoadingDotsModel(val dot: String? = null, val count: Int? = null)
