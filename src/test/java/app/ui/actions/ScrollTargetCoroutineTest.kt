/*
 * Checks how the private-responses settings model moves its custom-field scroll target from
 * LOADING to HIGHLIGHTED as pages of custom fields arrive. The model starts loading in its
 * constructor, and a page value of 2 is read as the sign that the first page has landed.
 */
package app.ui.actions

import com.syrino.android.*
import com.syrino.android.app.managers.AppConfig
import com.syrino.android.features.customfields.models.CustomFieldScrollTargetState
import com.syrino.android.features.settings.viewmodels.SettingsPrivateResponsesFragmentModel
import org.junit.Assert.*
import org.junit.Test

class ScrollTargetCoroutineTest : AppTest.Started() {
    @Test
    fun highlightsTheTargetOnceTheFirstPageIsThere() {
        val model = SettingsPrivateResponsesFragmentModel(activity, 6)
        // The state is read only after the first page is in, because the highlight depends on that
        // page.
        await("first page") { model.customFields.page == 2 }
        assertEquals(CustomFieldScrollTargetState.HIGHLIGHTED, model.customFieldScrollTargetState)

        // The listener is gone: a target set again stays loading after the next page.
        model.customFieldScrollTargetState = CustomFieldScrollTargetState.LOADING {}
        model.customFields.loadNextPage()
        await("second page") { model.customFields.page == 3 }
        assertTrue(model.customFieldScrollTargetState is CustomFieldScrollTargetState.LOADING)
    }

    @Test
    fun aFailedPageKeepsTheTargetLoading() {
        // Points the API at local port 1, so the first page request is expected to fail.
        AppConfig.apiBaseUrl = "http://127.0.0.1:1"
        val model = SettingsPrivateResponsesFragmentModel(activity, 6)
        // A fixed 300 ms wait lets the failing request return on its background thread before idle
        // drains the main looper.
        Thread.sleep(300)
        idle()
        assertTrue(model.customFieldScrollTargetState is CustomFieldScrollTargetState.LOADING)
    }
}
