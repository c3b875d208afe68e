/*
 * Shows an accept checkbox and an OK button. A tap with the box checked and no save running sets
 * the shared flag, marks the button busy and PATCHes the current user with accepted_terms set to
 * type, handing the button, checkbox and this popup to the two handlers.
 */
package com.syrino.android.features.settings.fragments

import android.os.Bundle
import android.view.View
import app.actions4.SwitchedAction
import app.dispatch4.SwitchConsumer
import app.dispatch4.SwitchSupplier
import app.listeners.ErrorActionConsumer
import com.syrino.android.R
import com.syrino.android.app.component.button.ButtonComponent
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.network.Api
import com.syrino.android.data.models.User
import com.syrino.android.ui.components.CheckBoxComponent
import com.syrino.android.ui.components.CheckBoxModel
import com.syrino.android.ui.fragments.MBFragment

/** Asks the member to accept the terms of a network with strict privacy. */
class StrictPrivacyPopup : MBFragment(R.string.strict_privacy_title) {
    var settingSaveInProgress = false
    /**
     * Both delegate to settingSaveInProgress, so all three names read and write one flag.
     */
    var isSubmitting by ::settingSaveInProgress
    var isSaving by ::settingSaveInProgress
    var canNavigate = false

    val containerHost get() = parentFragment

    /**
     * Evaluated on first read, inside the first accepted tap, then cached; the as Int cast throws
     * if the supplier returns another type.
     */
    val type by lazy { SwitchSupplier(this, 0)() as Int }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val check = CheckBoxComponent(CheckBoxModel(getString(R.string.strict_privacy_accept)))
        val button = ButtonModel(MNString.fromStringRes(R.string.ok))
        body.addView(check.createView(body))
        val save = ButtonComponent(button).createView(body)
        body.addView(save)
        save.setOnClickListener {
            // A second tap before the flag is cleared sends nothing.
            if (check.model.isChecked && !isSubmitting) {
                isSubmitting = true
                button.markBusy()
                Api.call(this, "PATCH", "/users/${User.current().id}", mapOf("accepted_terms" to type), Any::class.java,
                    ErrorActionConsumer(3, SwitchedAction(button, this, 7)), SwitchConsumer(button, check, 0, this))
            }
        }
    }
}
