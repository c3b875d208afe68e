package com.syrino.android.features.onboarding.external.screens.searchnetwork.screens

import android.net.Uri
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.gson.reflect.TypeToken
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.network.Api
import com.syrino.android.data.json.ListData
import com.syrino.android.ui.compose.Content

/** Finds networks by name on the server as the user types. */
@Composable
fun NetworkSearchScreen() {
    val query = rememberTextFieldState()
    val text = query.text.toString().trim()
    var found by remember { mutableStateOf<List<Network>?>(null) }
    var failed by remember { mutableStateOf(false) }
    LaunchedEffect(text) {
        found = null
        failed = false
        if (text.isNotEmpty()) Api.call(null, "GET", "/networks?q=" + Uri.encode(text), null,
            object : TypeToken<ListData<Network>>() {}.type,
            MNConsumer<ListData<Network>> { found = it.items }, MNConsumer { failed = true })
    }
    Column(Modifier.padding(16.dp)) { with(`ComposableSingletons$NetworkSearchScreenKt`) {
        Content(lambda_1)
        BasicTextField(query, decorator = { field -> if (query.text.isEmpty()) Content(lambda_2); field() })
        when {
            text.isEmpty() -> Content(lambda_3)
            failed -> Content(lambda_5)
            found == null -> Content(lambda_4)
            found!!.isEmpty() -> Content(lambda_6)
            else -> {
                found!!.forEach { BasicText(it.name) }
                Content(lambda_7)
            }
        }
    } }
}

/** A line of the screen showing string [res], as a compiled composable lambda. */
@Suppress("UNCHECKED_CAST")
fun searchText(@StringRes res: Int) = (@Composable { BasicText(stringResource(res)) }) as (Composer, Int) -> Unit
