package com.syrino.android.features.drawer.components.collections

/** The "more" entry of a collection of spaces in the drawer; a tap runs [clickHandler]. */
class FlexSpaceCollectionOverflowItem(val clickHandler: () -> Any)
