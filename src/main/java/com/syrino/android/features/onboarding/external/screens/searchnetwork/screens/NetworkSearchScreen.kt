/*
 * Runs a network search as the user types and shows the outcome. The trimmed query drives a
 * LaunchedEffect that calls Api.call, which writes either the list of networks or the error into
 * shared state. The Column reads that state on each recomposition and picks one of several fixed
 * text blocks. These blocks come from the singleton object at the end, while NetworkSearchView
 * lets view-based code host the screen.
 */
package com.syrino.android.features.onboarding.external.screens.searchnetwork.screens

import android.content.Context
import android.net.Uri
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.res.stringResource
import com.google.gson.reflect.TypeToken
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.network.Api
import com.syrino.android.data.json.ListData
import com.syrino.android.ui.compose.Content
import jd.NetworkSearchHeading
import jd.NetworkSearchPlaceholder
import jd.NetworkSearchHint
import jd.NetworkSearchSearching
import jd.NetworkSearchFailed
import jd.NetworkSearchNoResults
import jd.NetworkSearchFooter

@Composable
fun NetworkSearchScreen() = with(`ComposableSingletons$NetworkSearchScreenKt`) {
    val query = rememberTextFieldState()
    // Trimming means a query of only spaces counts as empty, so it shows the hint and sends no
    // request; for example "  mesh " becomes "mesh".
    val text = query.text.trim().toString()
    // the networks found, or the error; null while searching
    val found = remember { mutableStateOf<Any?>(null) }
    // The effect is keyed on the trimmed text, so adding a trailing space does not restart it.
    // Resetting to null first makes the searching line show until a reply arrives.
    LaunchedEffect(text) {
        found.value = null
        // Uri.encode escapes the query so spaces or "&" stay inside the q parameter. The anonymous
        // TypeToken keeps the generic ListData<Network> type at runtime for Gson.
        if (text.isNotEmpty()) Api.call(null, "GET", "/networks?q=" + Uri.encode(text), null, object : TypeToken<ListData<Network>>() {}.type,
            MNConsumer<ListData<Network>> { found.value = it.items }, MNConsumer { found.value = it })
    }
    Column {
        Content(lambda_1)
        // The placeholder shows only while the raw text is empty, and it() draws the field itself,
        // so leaving out that call would hide the input.
        BasicTextField(query, decorator = { if (query.text.isEmpty()) Content(lambda_2); it() })
        val result = found.value
        // Order matters here: the empty query is checked before the null state. Any value that is
        // not a List is treated as a failure, and that check must come before isEmpty, which
        // relies on the smart cast to List.
        when {
            text.isEmpty() -> Content(lambda_3)
            result == null -> Content(lambda_4)
            result !is List<*> -> Content(lambda_5)
            result.isEmpty() -> Content(lambda_6)
            else -> {
                // Each item is cast to Network and its name is shown as one line, followed by the
                // footer.
                result.forEach { BasicText((it as Network).name) }
                Content(lambda_7)
            }
        }
    }
}

/** The network search, as the view the signed-out screen shows. */
class NetworkSearchView(context: Context) : AbstractComposeView(context) {
    /**
     * Lets Android view code embed the Compose screen.
     */
    @Composable
    override fun Content() = NetworkSearchScreen()
}

/** A line showing string [res], as a compiled composable lambda. */
@Suppress("UNCHECKED_CAST")
fun searchText(@StringRes res: Int) = (@Composable { BasicText(stringResource(res)) }) as (Composer, Int) -> Unit

// Shared composable lambda instances used by the network search screen.
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$NetworkSearchScreenKt` {

    /**
     * Because this is an object, each lambda is created once and reused on every recomposition.
     * Each one wraps a jd INSTANCE under its own fixed key.
     */
    internal var lambda_1: (Composer, Int) -> Unit =
        composableLambdaInstance(-1773675296, false, NetworkSearchHeading.INSTANCE) as (Composer, Int) -> Unit

    internal var lambda_2: (Composer, Int) -> Unit =
        composableLambdaInstance(-1576132229, false, NetworkSearchPlaceholder.INSTANCE) as (Composer, Int) -> Unit

    internal var lambda_3: (Composer, Int) -> Unit =
        composableLambdaInstance(1396130697, false, NetworkSearchHint.INSTANCE) as (Composer, Int) -> Unit

    internal var lambda_4: (Composer, Int) -> Unit =
        composableLambdaInstance(-524385820, false, NetworkSearchSearching.INSTANCE) as (Composer, Int) -> Unit

    internal var lambda_5: (Composer, Int) -> Unit =
        composableLambdaInstance(-2101525862, false, NetworkSearchFailed.INSTANCE) as (Composer, Int) -> Unit

    internal var lambda_6: (Composer, Int) -> Unit =
        composableLambdaInstance(-1165268258, false, NetworkSearchNoResults.INSTANCE) as (Composer, Int) -> Unit

    internal var lambda_7: (Composer, Int) -> Unit =
        composableLambdaInstance(-1855358559, false, NetworkSearchFooter.INSTANCE) as (Composer, Int) -> Unit
}
