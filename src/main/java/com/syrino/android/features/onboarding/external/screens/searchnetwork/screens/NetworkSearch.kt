package com.syrino.android.features.onboarding.external.screens.searchnetwork.screens

import android.net.Uri
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.google.gson.reflect.TypeToken
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.network.Api
import com.syrino.android.data.json.ListData
import com.syrino.android.ui.compose.Content

@Composable
fun NetworkSearchScreen() = with(`ComposableSingletons$NetworkSearchScreenKt`) {
    val query = rememberTextFieldState()
    val text = query.text.trim().toString()
    // the networks found, or the error; null while searching
    val found = remember { mutableStateOf<Any?>(null) }
    LaunchedEffect(text) {
        found.value = null
        if (text.isNotEmpty()) Api.call(null, "GET", "/networks?q=" + Uri.encode(text), null, object : TypeToken<ListData<Network>>() {}.type,
            MNConsumer<ListData<Network>> { found.value = it.items }, MNConsumer { found.value = it })
    }
    Column {
        Content(lambda_1)
        BasicTextField(query, decorator = { if (query.text.isEmpty()) Content(lambda_2); it() })
        val result = found.value
        when {
            text.isEmpty() -> Content(lambda_3)
            result == null -> Content(lambda_4)
            result !is List<*> -> Content(lambda_5)
            result.isEmpty() -> Content(lambda_6)
            else -> {
                result.forEach { BasicText((it as Network).name) }
                Content(lambda_7)
            }
        }
    }
}

/** A line showing string [res], as a compiled composable lambda. */
@Suppress("UNCHECKED_CAST")
fun searchText(@StringRes res: Int) = (@Composable { BasicText(stringResource(res)) }) as (Composer, Int) -> Unit
