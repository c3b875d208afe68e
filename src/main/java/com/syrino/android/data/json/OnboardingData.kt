package com.syrino.android.data.json

import com.google.gson.annotations.SerializedName

/** What onboarding offers: the categories of creators' networks. */
class OnboardingData(@SerializedName("creator_categories") val creatorCategories: List<String> = emptyList()) : JsonData()
