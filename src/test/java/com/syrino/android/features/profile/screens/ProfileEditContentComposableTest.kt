package com.syrino.android.features.profile.screens

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.syrino.android.TestApp
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.contexts.MBApplication
import com.syrino.android.stubs.ApiServer
import com.syrino.android.ui.dialogs.compose.SmallDialog
import com.syrino.android.ui.compose.Content
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The profile editor's composition: its preview, its fields, the cover photo dialog and the custom field's Save. */
@RunWith(RobolectricTestRunner::class)
class ProfileEditContentComposableTest {
    private fun fields(view: View) = TestApp.composeNodes(view).mapNotNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text }

    private fun stored(field: String) = ApiServer.items("users").single { it["id"].asLong == 1L }[field]

    private fun openEditor(): View {
        FragmentNavigator.showFragment(ProfileEditFragment.create())
        return (FragmentNavigator.currentFragmentNonDialog!!.requireView() as ViewGroup).let { it.getChildAt(it.childCount - 1) }
    }

    @Test
    fun previewShowsThePreviewMember() {
        val activity = TestApp.start()
        val view = ComposeView(activity).apply { setContent { Content(ProfileEditContentComposable.INSTANCE as (Composer, Int) -> Any?) } }
        activity.addContentView(view, ViewGroup.LayoutParams(-1, -1))
        TestApp.idle()
        assertEquals("Rosa Diaz", TestApp.composeTexts(view).first())
        assertEquals(listOf("Rosa", "Diaz", "Potter", "I throw bowls and teach wheel classes."), fields(view))
    }

    @Test
    fun editorSavesTheFieldsAndFillsInTheIntroductionQuestions() {
        TestApp.start()
        val editor = openEditor()
        assertEquals(listOf("Ann", "Lee", "Maker", ""), fields(editor))
        TestApp.composeClick(editor, "Help me write it")
        TestApp.await("questions") { fields(editor).last() == "What do you make?\nWhat brought you here?" }
        TestApp.composeType(editor, "Annie")
        TestApp.composeClick(editor, "Save")
        TestApp.await("saved") { TestApp.toast() == "Profile saved" }
        assertEquals("Annie", stored("first_name").asString)
    }

    private fun coverDialog(editor: View): View {
        TestApp.composeClick(editor, "Change cover photo")
        return FragmentNavigator.findFragment(SmallDialog::class.java)!!.requireView()
    }

    @Test
    fun coverPhotoDialogSetsAPhotoOrOneFromTheDeviceOrRemovesIt() {
        val activity = TestApp.start()
        val editor = openEditor()
        var dialog = coverDialog(editor)
        assertEquals(listOf("Choose from your photos", "Remove cover photo"), TestApp.composeTexts(dialog))
        TestApp.composeClick(dialog, "Cover photo 2")
        TestApp.await("cover photo") { stored("cover_photo")?.asString?.endsWith("/2131820553") == true }
        assertNull(FragmentNavigator.findFragment(SmallDialog::class.java))

        TestApp.composeClick(coverDialog(editor), "Choose from your photos")
        val picker = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, picker.action)
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.parse("content://photos/7")))
        TestApp.await("device photo") { stored("cover_photo").asString == "content://photos/7" }

        TestApp.composeClick(coverDialog(editor), "Remove cover photo")
        TestApp.await("no cover photo") { stored("cover_photo").asString == "" }
    }

    @Test
    fun customFieldSaveStoresTheAnswer() {
        TestApp.start()
        openEditor()
        FragmentNavigator.currentFragmentNonDialog!!.requireView().findViewById<ViewGroup>(com.syrino.android.R.id.screen_body).getChildAt(1).performClick()
        val field = FragmentNavigator.currentFragmentNonDialog as LongTextCustomFieldFragment
        val view = field.body.getChildAt(0)
        assertEquals(listOf("Industry", "Save"), TestApp.composeTexts(view))
        TestApp.composeType(view, "Furniture")
        TestApp.composeClick(view, "Save")
        TestApp.await("back in the editor") { TestApp.title() == "Edit profile" }
        assertEquals("Furniture", stored("custom_fields").asJsonObject["5"].asString)
    }
}
