package com.syrino.android.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.promo.SwitchRunnable
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.ui.components.LegacyButtonComponent
import com.syrino.android.ui.components.LegacyButtonModel

/** A space's about page: its name and subtitle, and a button to join it. */
open class BaseAboutFragment : MBFragment(R.string.about_title) {
    val space get() = requireArguments().getSerializable(SPACE) as OwnableSpace
    val joinButton = LegacyButtonModel(MNString.fromStringRes(R.string.join), MNConsumer { button ->
        (button as LegacyButtonModel).markBusy()
        SwitchRunnable(this, button, 26)()
    })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addText(space.name)
        space.subtitle?.let(::addText)
        body.addView(LegacyButtonComponent(joinButton).createView(body))
    }

    companion object {
        private const val SPACE = "space"

        fun create(space: OwnableSpace) = BaseAboutFragment().apply { arguments = bundleOf(SPACE to space) }
    }
}
