/*
 * An asset's name and URL; Gson reads the URL from "asset_url" or "url".
 */
package com.syrino.android.data.json

import com.google.gson.annotations.SerializedName

class AssetData(@SerializedName("name") val name: String = "", @SerializedName("asset_url", alternate = ["url"]) val assetUrl: String = "") : JsonData()
