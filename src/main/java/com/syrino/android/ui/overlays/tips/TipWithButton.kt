package com.syrino.android.ui.overlays.tips

import com.syrino.android.ui.dialogs.MBDialog

class TipWithButton : MBDialog()
