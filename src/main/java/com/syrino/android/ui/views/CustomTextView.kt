package com.syrino.android.ui.views

import android.content.Context
import android.widget.TextView

class CustomTextView(context: Context) : TextView(context)
