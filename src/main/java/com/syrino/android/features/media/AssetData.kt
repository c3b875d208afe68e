package com.syrino.android.features.media

/** A file to fetch: where it is, and its name. */
class AssetData(val url: String, val name: String)
