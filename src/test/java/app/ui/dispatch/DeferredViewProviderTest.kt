/*
 * Checks DeferredViewProvider, which pairs a target with an integer tag and, when invoked, returns
 * or does what the tag selects. Depending on the tag, that is a component's view binding, a screen
 * argument or its default, a live value, or an action on a dialog. The provider is invoked after
 * its target is set up, and in one test after values change, so the tests show which results are
 * read at call time.
 */
package app.ui.dispatch

import android.app.AlertDialog
import android.view.ViewGroup
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBinding
import app.promo.PromoRunnable
import com.syrino.android.*
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.models.spaces.features.api.Course
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.features.about.screens.*
import com.syrino.android.features.content.shared.*
import com.syrino.android.features.content.shared.data.BaseDraft
import com.syrino.android.features.course.components.*
import com.syrino.android.features.media.attachments.link.internal.*
import com.syrino.android.features.media.attachments.link.plan.*
import com.syrino.android.features.media.attachments.link.poll.*
import com.syrino.android.features.media.attachments.link.space.*
import com.syrino.android.features.media.attachments.video.VideoAttachmentComponent
import com.syrino.android.features.payments.components.BundleCardComponent
import com.syrino.android.features.payments.screens.ExpiredSubscriptionPopup
import com.syrino.android.features.welcomechecklist.views.dialogs.WelcomeChecklistCompleteDialog
import com.syrino.android.features.welcomechecklist.views.fragments.WelcomeChecklistCompleteFragment
import com.syrino.android.ui.compose.components.textfield.TextFieldModel
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.dialogs.compose.*
import java.io.Serializable
import kotlinx.coroutines.flow.StateFlow
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class DeferredViewProviderTest : AppTest.Started() {
    /**
     * Serializable so it can be put into a bundle; runs counts the dismiss actions across both
     * welcome screens.
     */
    object Done : MNAction, Serializable {
        var runs = 0
        override fun runThrows() { runs++ }
    }

    @Test
    fun bindsTheViewOfEachComponent() = mapOf(0 to InternalLinkAttachmentDefaultComponent(), 1 to InternalLinkAttachmentSmallComponent(),
        3 to PlanLinkAttachmentDefaultComponent(), 4 to PlanLinkAttachmentSmallComponent(), 6 to PollLinkAttachmentDefaultComponent(),
        7 to PollLinkAttachmentSmallComponent(), 9 to AttributionComponent(), 10 to ItemPreviewCardComponent(), 12 to LegacyPromoCardComponent(),
        13 to MemberListComponent(MemberListComponent.Model(emptyList())), 14 to MiniEventCardComponent(), 15 to ProductListItemComponent(),
        16 to ProductListItemPriceComponent(), 17 to StackedAvatarComponent(), 18 to SpaceLinkAttachmentDefaultComponent(),
        19 to SpaceLinkAttachmentSmallComponent(), 20 to BundleCardComponent(), 24 to VideoAttachmentComponent(),
        28 to TableOfContentItemComponent(TableOfContentItemComponent.Model()),
    ).forEach { (id, component: BaseComponent<*, *>) ->
        component.createView(activity.findViewById<ViewGroup>(android.R.id.content))
        // createView runs first, and the binding the tag returns must have that same view as its
        // root.
        assertSame(component.rootView, (DeferredViewProvider(component, id)() as ViewBinding).root)
    }

    @Test
    fun screensUseWhatIsHandedInOrItsDefault() {
        // Both welcome screens run the dismiss action handed in through arguments, once each, so
        // runs reaches 2.
        WelcomeChecklistCompleteDialog().apply { arguments = bundleOf("dismiss" to Done) }.show()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        WelcomeChecklistCompleteFragment().apply { arguments = bundleOf("dismiss" to Done) }.show()
        (FragmentNavigator.currentFragmentNonDialog as WelcomeChecklistCompleteFragment).body.getChildAt(0).performClick()
        assertEquals(2, Done.runs)
        ExpiredSubscriptionPopup.create(FlexSpace(20, "Woodworking 101")).show()
        assertEquals("Your subscription to Woodworking 101 has expired.", dialogMessage())
        FullTableOfContentsPopup().apply { arguments = bundleOf("course" to Course("Joinery", listOf("Dovetails"))) }.show()
        assertEquals("Dovetails", dialogMessage())
        AboutFlexSpaceFragment().show()
        assertEquals(listOf(""), bodyTexts())
        // With no course argument the provider returns Course.EMPTY.
        assertSame(Course.EMPTY, DeferredViewProvider(FullTableOfContentsPopup(), 27)())
    }

    @Test
    fun readsValuesWhenCalled() {
        val field = TextFieldModel()
        val draft = BaseDraft().apply { isDirty = true }
        // The provider is made before "oak" is typed and still returns it, so the text is read
        // when the provider is invoked.
        val text = DeferredViewProvider(field, 2)
        val dirty = DeferredViewProvider(draft, 23)() as StateFlow<*>
        field.inputText.setTextAndPlaceCursorAtEnd("oak")
        draft.isDirty = false
        // The flow was taken while isDirty was true and still holds true after isDirty is cleared.
        assertEquals("oak" to true, text().toString() to dirty.value)
        // Tag 11 runs the promo runnable and returns its result, 3.
        assertEquals(3, DeferredViewProvider(PromoRunnable { 3 }, 11)())
        val driver = TableOfContentsDriver()
        DeferredViewProvider(driver, 29)()
        // Tag 29 clears the driver's pending flag.
        assertFalse(driver.isPending)
    }

    @Test
    fun smallDialogsCloseAfterTheirActionOrWithout() {
        var acted = 0
        // Tag 21 runs the dialog's onAction and closes the dialog.
        DeferredViewProvider(SmallDialog.show {}.apply { onAction = { acted++ } }, 21)()
        // Tag 22 closes the dialog through its scope without any action, so acted stays 1.
        DeferredViewProvider(SmallDialogScope(SmallDialog.show {}), 22)()
        idle()
        assertTrue(acted == 1 && FragmentNavigator.findFragment(SmallDialog::class.java) == null)
    }
}
