package com.syrino.android.data.json

/** JSON data that can be the target of an action (a reaction, a comment, ...). */
open class TargetableData : JsonData()
