package com.syrino.android.features.debug.bugreporter.screens

import com.syrino.android.R
import com.syrino.android.ui.fragments.MBFragment

/** Reporting a bug, in the dialog that holds it. */
class BugReporterFragment : MBFragment(R.string.bug_report_title)
