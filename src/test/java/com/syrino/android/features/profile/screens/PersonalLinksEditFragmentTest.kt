package com.syrino.android.features.profile.screens

import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.syrino.android.TestApp
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.stubs.ApiServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PersonalLinksEditFragmentTest {
    private lateinit var screen: PersonalLinksEditFragment
    private val list get() = (screen.body.getChildAt(1) as ViewGroup).getChildAt(0) as ViewGroup
    private val add get() = (screen.body.getChildAt(1) as ViewGroup).getChildAt(1)
    private fun field(index: Int) = list.getChildAt(index) as EditText

    private fun open() {
        TestApp.start()
        screen = PersonalLinksEditFragment.create().also(FragmentNavigator::showFragment)
        assertTrue(screen.isPopupNavigation())
    }

    @Test
    fun savesTheLinksTrimmed() {
        open()
        assertEquals("Your personal links", TestApp.title())
        assertEquals(listOf("Add up to 5 links to your website or social profiles."), TestApp.bodyTexts())
        assertEquals("https://ann.example", field(0).text.toString())
        add.performClick()
        field(1).setText(" https://ben.example ")
        (screen.requireView() as ViewGroup).getChildAt(1).let { assertEquals("Save", (it as Button).text); it.performClick() }
        TestApp.await("saved") { TestApp.toast() == "Links saved" }
        assertEquals("[\"https://ann.example\",\"https://ben.example\"]",
            ApiServer.items("users").single { it["id"].asLong == 1L }["personal_links"].toString())
    }

    @Test
    fun addsAtMostFiveLinks() {
        open()
        repeat(5) { add.performClick() }
        assertEquals(5, list.childCount)
        assertEquals("You have added as many links as you can.", TestApp.toast())
    }

    @Test
    fun putsTheKeyboardAwayAndTheFocusOffTheFields() {
        open()
        val imm = screen.requireContext().getSystemService(InputMethodManager::class.java)
        field(0).requestFocus()
        imm.showSoftInput(field(0), 0)
        shadowOf(screen.requireActivity()).setCurrentFocus(field(0))
        screen.body.performClick()
        assertFalse(shadowOf(imm).isSoftInputVisible)
        fun keyboard(shown: Boolean) = ViewCompat.dispatchApplyWindowInsets(screen.requireView(),
            WindowInsetsCompat.Builder().setVisible(WindowInsetsCompat.Type.ime(), shown).build())
        keyboard(true)
        keyboard(false)
        assertFalse(field(0).hasFocus())
    }
}
