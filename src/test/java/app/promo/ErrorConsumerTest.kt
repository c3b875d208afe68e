/*
 * Checks ErrorConsumer against a promo card whose loading flag is set. For cases 0 and 3, an error
 * value clears the loading flag and puts the server message in a dialog. For case 1, a returned
 * Intent only clears the loading flag and shows no dialog.
 */
package app.promo

import android.content.Intent
import androidx.compose.runtime.*
import com.syrino.android.*
import com.syrino.android.app.network.CommandError
import org.junit.*
import org.junit.Assert.*

class ErrorConsumerTest : AppTest.Started() {
    @Suppress("UNCHECKED_CAST")
    private fun accept(caseId: Int, value: Any): PromoCardState? {
        val card = PromoCardState(PromoCardData("Woodworking 101", true), loading = true)
        val state = mutableStateOf<PromoCardState?>(card)
        // ErrorConsumer takes a MutableState<Boolean>, so the holder is cast to that type.
        // Generics are erased at runtime, so the holder still holds the card and is read back as
        // PromoCardState.
        ErrorConsumer(state as MutableState<Boolean>, card, caseId).acceptThrows(value)
        idle()
        return state.value as PromoCardState?
    }

    @Test
    fun anErrorEndsTheCardsLoadingAndShowsTheError() = listOf(0, 3).forEach {
        assertFalse(accept(it, CommandError(500, "Server error $it"))!!.loading)
        assertEquals("Server error $it", dialogMessage())
    }

    @Test
    fun aReturnedIntentOnlyEndsTheLoading() {
        assertFalse(accept(1, Intent())!!.loading)
        assertNull(dialogMessage())
    }
}
