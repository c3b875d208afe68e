/*
 * Hands a coroutine call on to the generate handler of the default state.
 */
package app.promo

import com.syrino.android.features.profile.models.GeneratedAboutMeState
import kotlinx.coroutines.CoroutineScope

/** Writes the introduction that [state] offers. */
class GeneratedAboutMeCoroutine(private val state: GeneratedAboutMeState.Default) : suspend (CoroutineScope) -> Unit {
    /**
     * onGenerate is called with null.
     */
    override suspend fun invoke(scope: CoroutineScope) = state.onGenerate(null)
}
