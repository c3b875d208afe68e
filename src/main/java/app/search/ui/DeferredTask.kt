package app.search.ui

import com.syrino.android.features.onboarding.external.screens.forgotpassword.ExternalAlertPasswordSentFragmentModel

/** 18: after the "password sent" note, onboarding goes on. */
class DeferredTask(private val target: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = if (kind == 18) (target as ExternalAlertPasswordSentFragmentModel).strategy.goForward() else null
}
