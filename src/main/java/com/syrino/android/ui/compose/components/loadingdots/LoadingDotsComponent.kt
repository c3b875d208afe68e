package com.syrino.android.ui.compose.components.loadingdots

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun LoadingDotsComponent(model: LoadingDotsModel, modifier: Modifier = Modifier) {
    BasicText((model.dot ?: "•").repeat(model.count ?: 3), modifier)
}
