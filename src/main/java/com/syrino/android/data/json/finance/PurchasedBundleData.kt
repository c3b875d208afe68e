package com.syrino.android.data.json.finance

/** A bundle the member bought a plan of. */
class PurchasedBundleData : BundleThinData()
