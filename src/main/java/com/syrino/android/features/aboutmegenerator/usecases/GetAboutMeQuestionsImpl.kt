package com.syrino.android.features.aboutmegenerator.usecases

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.features.aboutmegenerator.service.AboutMeServiceImpl

class GetAboutMeQuestionsImpl(private val service: AboutMeServiceImpl) {
    operator fun invoke(onSuccess: MNConsumer<List<String>>, onError: MNConsumer<CommandError>) = service.getQuestions(onSuccess, onError)
}
