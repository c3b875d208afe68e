package com.syrino.android.features.media

class AssetData(val url: String, val name: String)
