/*
 * Use case invoked like a function, forwarding the success callback straight to the service's
 * question fetch.
 */
package com.syrino.android.features.aboutmegenerator.usecases

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.features.aboutmegenerator.service.AboutMeServiceImpl

class GetAboutMeQuestionsImpl(private val service: AboutMeServiceImpl) {
    operator fun invoke(onSuccess: MNConsumer<List<String>>) = service.getQuestions(onSuccess)
}
