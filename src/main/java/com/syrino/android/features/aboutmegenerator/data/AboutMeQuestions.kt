package com.syrino.android.features.aboutmegenerator.data

import java.io.Serializable

/** The questions whose answers make an introduction. */
class AboutMeQuestions(val questions: List<String> = emptyList()) : Serializable
