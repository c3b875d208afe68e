/*
 * Drives the profile editor's Compose content through semantics nodes. The preview renders a
 * sample member. The editor saves typed fields, fills the introduction with prompt questions, sets
 * or removes cover photos through a dialog and the system picker, and saves a custom field answer.
 * Assertions read back what the stub API server stored for the first user, so each test waits for
 * the save to reach it.
 */
package com.syrino.android.features.profile.screens

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.*
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.*
import com.syrino.android.*
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.stubs.ApiServer
import com.syrino.android.ui.compose.Content
import com.syrino.android.ui.dialogs.compose.SmallDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class ProfileEditContentComposableTest : AppTest.Started() {
    /**
     * Keeps only nodes with editable text, so the list follows the text fields in semantics order.
     */
    private fun fields(view: View) = composeNodes(view).mapNotNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text }

    /**
     * Renders the stored value as JSON, which is why string values are compared with quotes around
     * them.
     */
    private fun stored(field: String) = "${ApiServer.items("users")[0][field]}"

    private fun editor(): View {
        FragmentNavigator.showFragment(ProfileEditFragment.create())
        // The editor's Compose view is the third child of the fragment's root view.
        return (FragmentNavigator.currentFragmentNonDialog!!.requireView() as ViewGroup).getChildAt(2)
    }

    @Test
    fun previewShowsThePreviewMember() {
        // INSTANCE is cast to the (Composer, Int) function type so that Content can host the
        // preview directly.
        val view = ComposeView(activity).apply { setContent { Content(ProfileEditContentComposable.INSTANCE as (Composer, Int) -> Any?) } }
        activity.addContentView(view, ViewGroup.LayoutParams(-1, -1))
        idle()
        assertEquals("Rosa Diaz", composeTexts(view)[0])
        assertEquals(listOf("Rosa", "Diaz", "Potter", "I throw bowls."), fields(view))
    }

    @Test
    fun editorSavesTheFieldsAndOffersQuestionsForTheIntroduction() {
        val editor = editor()
        // The fourth field, the introduction, starts empty until the questions are requested.
        assertEquals(listOf("Ann", "Lee", "Maker", ""), fields(editor))
        composeClick(editor, "Help me write it")
        await("questions") { fields(editor)[3] == "What do you make?\nWhat brought you here?" }
        composeType(editor, "Annie")
        composeClick(editor, "Save")
        await("saved") { toast() == "Profile saved" }
        // The text passed to composeType is what ends up stored as first_name.
        assertEquals("\"Annie\"", stored("first_name"))
    }

    private fun cover(editor: View, choice: String) {
        composeClick(editor, "Change cover photo")
        composeClick(FragmentNavigator.findFragment(SmallDialog::class.java)!!.requireView(), choice)
    }

    @Test
    fun coverPhotoDialogSetsAPhotoOrOneFromTheDeviceOrRemovesIt() {
        val editor = editor()
        cover(editor, "Cover photo 2")
        // Picking a bundled cover stores it as an android.resource URI.
        await("cover photo") { stored("cover_photo") == "\"android.resource://com.syrino.android/2131820553\"" }
        cover(editor, "Choose from your photos")
        val picker = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, picker.action)
        // The content URI handed back by the picker is stored unchanged, and removing the cover
        // later stores an empty string.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.parse("content://photos/7")))
        await("device photo") { stored("cover_photo") == "\"content://photos/7\"" }
        cover(editor, "Remove cover photo")
        await("no cover photo") { stored("cover_photo") == "\"\"" }
    }

    @Test
    fun customFieldSaveStoresTheAnswer() {
        editor()
        (FragmentNavigator.currentFragmentNonDialog as ProfileEditFragment).body.getChildAt(1).performClick()
        // The custom field screen opened from editor body child 1 saves its answer into
        // custom_fields as a JSON object, then the editor is shown again.
        val view = (FragmentNavigator.currentFragmentNonDialog as LongTextCustomFieldFragment).body.getChildAt(0)
        composeType(view, "Furniture")
        composeClick(view, "Save")
        await("back in the editor") { title() == "Edit profile" }
        assertEquals("{\"5\":\"Furniture\"}", stored("custom_fields"))
    }
}
