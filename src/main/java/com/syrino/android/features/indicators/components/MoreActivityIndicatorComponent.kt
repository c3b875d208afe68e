package com.syrino.android.features.indicators.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.ui.compose.components.chip.ChipComponent
import com.syrino.android.ui.compose.components.chip.ChipModel
import com.syrino.android.ui.compose.components.chip.ChipSize
import com.syrino.android.ui.compose.components.chip.ChipStyle

/** The pill over a list that tells of newer activity. */
@Composable
fun MoreActivityPill(onClick: () -> Unit, modifier: Modifier = Modifier) =
    ChipComponent(ChipModel(ChipSize.Large, ChipStyle.Button, text = MNString.fromStringRes(R.string.more_activity), onClick = onClick), modifier)
