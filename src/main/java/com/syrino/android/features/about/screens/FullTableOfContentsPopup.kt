/*
 * Dialog listing a course's sections, one per line, under a title formatted from the course name.
 */
package com.syrino.android.features.about.screens

import android.app.AlertDialog
import android.os.Bundle
import app.ui.dispatch.DeferredViewProvider
import com.syrino.android.R
import com.syrino.android.app.models.spaces.features.api.Course
import com.syrino.android.ui.dialogs.MBDialog

class FullTableOfContentsPopup : MBDialog() {
    private val course by lazy(DeferredViewProvider(this, 27))

    /**
     * The cast runs on each dialog creation; each section's toString is one line, so three
     * sections give three lines, and none gives an empty message.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?) = (course as Course<*>).let {
        AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.table_of_contents, it.name))
            .setMessage(it.sections.joinToString("\n"))
            .create()
    }
}
