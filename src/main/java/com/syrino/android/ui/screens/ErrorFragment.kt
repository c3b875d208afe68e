package com.syrino.android.ui.screens

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.os.bundleOf
import app.ui.clicks.ClickActionHandler
import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.extensions.gone
import com.syrino.android.ui.fragments.MBFragment

class ErrorFragment : MBFragment(R.string.error_title) {
    enum class ResolutionAction(val buttonText: Int) { NONE(R.string.close), RELAUNCH(R.string.relaunch), FORCE_UPGRADE(R.string.update) }

    class Binding(val actionButton: TextView, val spinner: ProgressBar)

    lateinit var binding: Binding
    val resolutionAction get() = requireArguments().getSerializable(ACTION) as ResolutionAction

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addText((requireArguments().getSerializable(MESSAGE) as MNString).get(view.context))
        binding = Binding(addText(getString(resolutionAction.buttonText)), ProgressBar(view.context).also { it.gone(); body.addView(it) })
        binding.actionButton.setOnClickListener(ClickActionHandler(this, 22))
    }

    fun close() = parentFragmentManager.popBackStack()

    companion object {
        private const val MESSAGE = "message"
        private const val ACTION = "action"

        fun create(message: MNString, action: ResolutionAction) = ErrorFragment().apply { arguments = bundleOf(MESSAGE to message, ACTION to action) }
    }
}
