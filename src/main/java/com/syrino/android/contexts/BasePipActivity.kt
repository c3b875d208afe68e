package com.syrino.android.contexts

import androidx.fragment.app.FragmentActivity

/** An activity that can go on in a small window over other apps. */
open class BasePipActivity : FragmentActivity()
