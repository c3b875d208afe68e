package com.syrino.android.ui.dialogs

/** A small dialog of the older, view-based kind. */
open class LegacySmallDialog : MBDialog()
