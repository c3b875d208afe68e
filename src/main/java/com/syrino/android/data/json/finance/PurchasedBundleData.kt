package com.syrino.android.data.json.finance

import com.syrino.android.data.json.JsonData

class PurchasedBundleData : JsonData()
