package app.ui.dispatch

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.ViewGroup
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBinding
import app.promo.PromoRunnable
import com.syrino.android.TestApp
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.models.spaces.features.api.Course
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.features.about.screens.AboutFlexSpaceFragment
import com.syrino.android.features.about.screens.FullTableOfContentsPopup
import com.syrino.android.features.content.shared.*
import com.syrino.android.features.content.shared.data.BaseDraft
import com.syrino.android.features.course.components.TableOfContentItemComponent
import com.syrino.android.features.course.components.TableOfContentsDriver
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
import com.syrino.android.ui.dialogs.compose.SmallDialog
import com.syrino.android.ui.dialogs.compose.SmallDialogScope
import java.io.Serializable
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DeferredViewProviderTest {
    private val activity = TestApp.start()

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
        assertSame(component.rootView, (DeferredViewProvider(component, id)() as ViewBinding).root)
    }

    @Test
    fun readsTheFieldsTextWhenCalled() {
        val field = TextFieldModel()
        val text = DeferredViewProvider(field, 2)
        field.inputText.setTextAndPlaceCursorAtEnd("woodwork")
        assertEquals("woodwork", text().toString())
    }

    @Test
    fun theChecklistDialogAndScreenRunTheirDismissAction() {
        WelcomeChecklistCompleteDialog().apply { arguments = bundleOf("dismiss" to Done) }.show()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        WelcomeChecklistCompleteFragment().apply { arguments = bundleOf("dismiss" to Done) }.show()
        TestApp.idle()
        (FragmentNavigator.currentFragmentNonDialog as WelcomeChecklistCompleteFragment).body.getChildAt(0).performClick()
        assertEquals(2, Done.runs)
        assertEquals(Unit, (DeferredViewProvider(WelcomeChecklistCompleteFragment(), 8)() as MNAction).runThrows())
    }

    @Test
    fun screensShowTheSpaceOrCourseHandedIn() {
        val space = FlexSpace(20, "Woodworking 101")
        ExpiredSubscriptionPopup().apply { arguments = bundleOf("space" to space) }.show()
        assertEquals("Your membership of Woodworking 101 has expired.", TestApp.dialogMessage())
        FullTableOfContentsPopup().apply { arguments = bundleOf("course" to Course("Joinery", listOf("Dovetails"))) }.show()
        assertEquals("Dovetails", TestApp.dialogMessage())
        AboutFlexSpaceFragment().apply { arguments = bundleOf("space" to space) }.show()
        assertEquals(listOf("Woodworking 101"), TestApp.bodyTexts())
        assertSame(FlexSpace.EMPTY, DeferredViewProvider(AboutFlexSpaceFragment(), 26)())
        assertSame(Course.EMPTY, DeferredViewProvider(FullTableOfContentsPopup(), 27)())
    }

    @Test
    fun runsThePromotionsWorkAndReturnsItsResult() = assertEquals(3, DeferredViewProvider(PromoRunnable { 3 }, 11)())

    @Test
    fun smallDialogsCloseAfterTheirActionOrWithout() {
        var acted = 0
        DeferredViewProvider(SmallDialog.show {}.apply { onAction = { acted++ } }, 21)()
        DeferredViewProvider(SmallDialogScope(SmallDialog.show {}), 22)()
        TestApp.idle()
        assertEquals(1, acted)
        assertTrue(FragmentNavigator.findFragment(SmallDialog::class.java) == null)
    }

    @Test
    fun snapshotsTheDraftsDirtiness() {
        val draft = BaseDraft().apply { isDirty = true }
        val flow = DeferredViewProvider(draft, 23)() as MutableStateFlow<*>
        draft.isDirty = false
        assertEquals(true, flow.value)
    }

    @Test
    fun otherIdsEndTheTableOfContentsWait() = listOf(-1, 29).forEach {
        val driver = TableOfContentsDriver()
        DeferredViewProvider(driver, it)()
        assertFalse(driver.isPending)
    }
}
