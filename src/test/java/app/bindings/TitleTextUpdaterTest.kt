package app.bindings

import com.syrino.android.TestApp
import com.syrino.android.databinding.RootViewBinding
import com.syrino.android.features.onboarding.internal.component.InternalOnboardingHeaderComponent
import com.syrino.android.ui.views.CustomTextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TitleTextUpdaterTest {
    private val activity = TestApp.start()

    @Test
    fun showsEachTitleAsItIsAtTheCall() {
        val header = InternalOnboardingHeaderComponent(InternalOnboardingHeaderComponent.Model("Step 1", "Plan", "Pick one"))
        assertEquals(listOf("Step 1", "Plan", "Pick one"), TestApp.bindShown(header) { RootViewBinding(header.rootView) })
        header.headerModel.apply { subTitle = "Your plan" }.markDirty()
        val other = CustomTextView(activity).also(TitleTextUpdater(header, 7))
        assertEquals(listOf("Step 1", "Your plan", "Pick one", "Pick one"), TestApp.texts(header.rootView) + other.text.toString())
    }
}
