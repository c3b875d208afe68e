/*
 * A fragment that sets only the bug report title and adds no views.
 */
package com.syrino.android.features.debug.bugreporter.screens

import com.syrino.android.R
import com.syrino.android.ui.fragments.MBFragment

class BugReporterFragment : MBFragment(R.string.bug_report_title)
