package com.syrino.android.ui.components

import android.content.Context
import android.widget.ArrayAdapter

/** The entries of [component], one a row. */
class `DropdownComponent$adapter$2$1`(val component: DropdownComponent, context: Context, entries: List<String>) :
    ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, entries)
