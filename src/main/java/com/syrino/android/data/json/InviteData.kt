package com.syrino.android.data.json

/** The invitation a deep link brings. */
class InviteData : JsonData()
