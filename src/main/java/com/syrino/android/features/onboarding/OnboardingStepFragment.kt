/*
 * Generic onboarding step screen whose title is the string resource id that create stores in its
 * arguments. The navigator falls back to it for step ids that have no dedicated fragment.
 */
package com.syrino.android.features.onboarding

import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.ui.fragments.MBFragment

class OnboardingStepFragment : MBFragment() {
    override val title get() = MNString.fromStringRes(requireArguments().getInt(TITLE))

    companion object {
        private const val TITLE = "title"

        fun create(@StringRes title: Int) = OnboardingStepFragment().apply { arguments = bundleOf(TITLE to title) }
    }
}
