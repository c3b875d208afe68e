/*
 * Shows the cancel-progress step as one button titled with the step's string, added to the
 * fragment body once the view exists. A click hands the button model to a tagged callback bound to
 * this fragment and its model.
 */
package com.syrino.android.features.onboarding.internal.screens

import android.os.Bundle
import android.view.View
import app.ui.callbacks.TaggedCallback
import com.syrino.android.R
import com.syrino.android.app.component.button.ButtonComponent
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.ui.fragments.MBFragment

/** The onboarding step that drops the joining started: its button asks the server to. */
class InternalCancelProgressFragment : MBFragment(R.string.onboarding_cancel_progress) {
    val model = InternalCancelProgressFragmentModel()
    val cancelButton = ButtonModel(MNString.fromStringRes(R.string.onboarding_cancel_progress))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new callback object is built on each click.
        body.addView(ButtonComponent(cancelButton).createView(body).apply { setOnClickListener { TaggedCallback(this@InternalCancelProgressFragment, model, 9).accept(cancelButton) } })
    }
}
