package com.syrino.android.data.models

import androidx.annotation.StringRes
import com.syrino.android.app.callbacks.MNAction

/** A button: its title and what it runs, if anything. */
class ActionWithTitle(@StringRes val title: Int, val action: MNAction? = null)
