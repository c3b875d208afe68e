package com.syrino.android.features.badges.components.models

/** A badge in a member's list of badges. */
class BadgeListItemModel(val name: String)
