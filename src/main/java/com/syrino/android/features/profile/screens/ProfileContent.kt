package com.syrino.android.features.profile.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.syrino.android.data.models.Person
import com.syrino.android.features.profile.models.SimilaritiesState
import com.syrino.android.ui.compose.Content

@Composable
fun ProfileScreen(person: Person, similarities: SimilaritiesState) = Column {
    Box(Modifier.size(ProfileScreenKt.avatarSize.size).background(Color.Gray))
    if (person.introduction.isNotEmpty()) Content(SupplementalDataContent(person, 0))
    if (person.badge.isNotEmpty()) Content(SupplementalDataContent(person, 1))
    SimilaritiesContainer(similarities)
}

@Composable
fun SimilaritiesContainer(state: SimilaritiesState) = key(state) {
    Content(when (state) {
        is SimilaritiesState.Success -> SimilaritiesSuccessContent(state)
        is SimilaritiesState.Failed -> SimilaritiesRetryButtonContent(state)
        else -> SimilaritiesLoadingContent(state)
    })
}
