package com.syrino.android.features.drawer.components.quickcreate

/** What the drawer's quick-create menu makes. */
enum class QuickCreateItemType { POST, EVENT, POLL }
