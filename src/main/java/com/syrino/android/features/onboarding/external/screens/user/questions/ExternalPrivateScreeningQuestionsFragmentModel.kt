/*
 * Loads a network's screening questions and keeps the submit button idle only while every required
 * question is answered. goForward moves the shared onboarding navigator on.
 */
package com.syrino.android.features.onboarding.external.screens.user.questions

import com.google.gson.reflect.TypeToken
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.network.Api
import com.syrino.android.data.json.ListData
import com.syrino.android.data.json.finance.BundleThinData
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.presenters.utils.SubscriptionHandler

/** The private questions a network asks before joining; submitting waits for every required answer. */
class ExternalPrivateScreeningQuestionsFragmentModel(private val handler: SubscriptionHandler, private val networkId: Long) {
    /**
     * Starts empty; all() on an empty list is true, so the submit check enables the button.
     */
    var questions: List<BundleThinData.ProfileQuestion> = emptyList()
    val submitButtonModel = ButtonModel()

    /**
     * A TypeToken carries the generic list type to Api.call. On success, the list is replaced and
     * the button is rechecked; no error consumer is given.
     */
    fun refresh() = Api.call(handler, "GET", "/networks/$networkId/screening_questions", null,
        object : TypeToken<ListData<BundleThinData.ProfileQuestion>>() {}.type,
        MNConsumer<ListData<BundleThinData.ProfileQuestion>> { questions = it.items; updateSubmitEnabled() }, null)

    /**
     * For example, a required answered question with an optional unanswered one gives idle, while
     * any required unanswered question gives disabled.
     */
    fun updateSubmitEnabled() = if (questions.all { !it.required || it.answered }) submitButtonModel.markIdle() else submitButtonModel.markDisabled()

    fun goForward() = ExternalOnboarding.navigator.goForward()
}
