package com.syrino.android.ui.compose.components.icon

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource

@Composable
fun IconComponent(iconModel: IconModel, modifier: Modifier = Modifier) {
    val onClick = iconModel.onClick
    Image(painterResource(iconModel.iconRes), iconModel.contentDescription.get(LocalContext.current),
        if (onClick == null) modifier else modifier.clickable(onClick = onClick), colorFilter = ColorFilter.tint(iconModel.tint))
}
