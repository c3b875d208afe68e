package com.syrino.android.features.chat.fragments

/** The headers shown over a message: a time line and the sender, or only the sender. */
enum class PersonalLinksEditClickHandler { TIMESTAMP_AND_ATTRIBUTION, ATTRIBUTION }
