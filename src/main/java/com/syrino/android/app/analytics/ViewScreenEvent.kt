package com.syrino.android.app.analytics

/** Screens whose viewing is tracked. */
enum class ViewScreenEvent { PAID_SCREENING_QUESTIONS, PRIVATE_SCREENING_QUESTIONS, PAID_SCREENING_QUESTIONS_WITH_APPROVAL }
