/*
 * Tests TitleTextUpdater: cases 0, 1 and 2 set a text view to the onboarding header's first,
 * second and third strings. The text is read when the updater is applied, not when it is built.
 */
package app.bindings

import com.syrino.android.*
import com.syrino.android.features.onboarding.internal.component.InternalOnboardingHeaderComponent
import com.syrino.android.ui.views.CustomTextView
import org.junit.Assert.assertEquals
import org.junit.Test

class TitleTextUpdaterTest : AppTest.Started() {
    @Test
    fun readsTheTitlesAtEachCall() {
        val header = InternalOnboardingHeaderComponent(InternalOnboardingHeaderComponent.Model("Step 1", "Plan", "Pick one"))
        val updaters = (0..2).map { TitleTextUpdater(header, it) }
        // The subtitle changes after the updaters exist, yet case 1 shows the new value.
        header.headerModel.subTitle = "Your plan"
        assertEquals(listOf("Step 1", "Your plan", "Pick one"), updaters.map { CustomTextView(activity).also(it).text })
    }
}
