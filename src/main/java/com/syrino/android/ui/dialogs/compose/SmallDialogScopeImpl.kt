package com.syrino.android.ui.dialogs.compose

typealias SmallDialogScopeImpl = SmallDialogScope
