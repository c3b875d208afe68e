/*
 * Opens the personal links editor with one saved link, adds fields up to the limit, then saves and
 * checks the stored list. A second test checks that tapping the body or hiding the keyboard clears
 * input focus. The screen is lazy, so the app starts only when a test first reads it. creator and
 * field reach their views by child index.
 */
package com.syrino.android.features.profile.screens

import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.view.*
import com.syrino.android.*
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.stubs.ApiServer
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class PersonalLinksEditFragmentTest : AppTest() {
    private val screen by lazy { TestApp.start(); PersonalLinksEditFragment.create().also(FragmentNavigator::showFragment) }
    /**
     * creator's child 0 holds the link fields and its child 1 is the add button.
     */
    private val creator get() = screen.body.getChildAt(1) as ViewGroup
    private fun field(index: Int) = (creator.getChildAt(0) as ViewGroup).getChildAt(index) as EditText

    @Test
    fun addsAtMostFiveLinksAndSavesThemTrimmed() {
        assertEquals("https://ann.example", field(0).text.toString())
        assertEquals(listOf("Add up to 5 links to your website or social profiles."), bodyTexts())
        // Starting from one field, five clicks must end with the limit toast and still leave a
        // field at index 4.
        repeat(5) { creator.getChildAt(1).performClick() }
        assertEquals("You have added as many links as you can.", toast())
        // Fields 1 to 3 stay empty and are left out of the saved list, and the spaces around this
        // value are trimmed.
        field(4).setText(" https://ben.example ")
        ((screen.requireView() as ViewGroup).getChildAt(1) as ViewGroup).getChildAt(0).performClick()
        await("saved") { toast() == "Links saved" }
        assertEquals("[\"https://ann.example\",\"https://ben.example\"]", ApiServer.items("users")[0]["personal_links"].toString())
    }

    @Test
    fun putsTheKeyboardAwayAndTheFocusOffTheFields() {
        val keyboard = screen.requireContext().getSystemService(InputMethodManager::class.java)
        field(0).requestFocus()
        keyboard.showSoftInput(field(0), 0)
        shadowOf(screen.requireActivity()).setCurrentFocus(field(0))
        screen.body.performClick()
        assertFalse(shadowOf(keyboard).isSoftInputVisible)
        // Dispatching insets with the IME visible and then hidden must end with field 0 no longer
        // focused.
        listOf(true, false).forEach { shown ->
            ViewCompat.dispatchApplyWindowInsets(screen.requireView(), WindowInsetsCompat.Builder().setVisible(WindowInsetsCompat.Type.ime(), shown).build())
        }
        assertFalse(field(0).hasFocus())
    }
}
