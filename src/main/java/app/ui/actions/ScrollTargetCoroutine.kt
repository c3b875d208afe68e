/*
 * Page-load listener that runs only while the pageable model reports page 2. On a successful load,
 * it completes a pending custom-field scroll target, then unregisters itself from the next-page
 * load strategy. Errors, no-ops and loads seen on other pages leave the listener registered.
 */
package app.ui.actions

import com.syrino.android.data.contracts.PageLoadResult
import com.syrino.android.features.customfields.models.CustomFieldScrollTargetState
import com.syrino.android.features.profile.models.CustomFieldsPageableModel
import com.syrino.android.features.settings.viewmodels.SettingsPrivateResponsesFragmentModel

class ScrollTargetCoroutine(
    private val pageableModel: CustomFieldsPageableModel,
    private val responsesModel: SettingsPrivateResponsesFragmentModel
) : suspend (PageLoadResult) -> Unit {
    override suspend fun invoke(pageLoadResult: PageLoadResult) {
        // Any page value other than 2 returns at once, leaving everything unchanged.
        if (pageableModel.page == 2) {
            when (pageLoadResult) {
                is PageLoadResult.Success -> {
                    responsesModel.customFieldScrollTargetState?.let {
                        when (it) {
                            is CustomFieldScrollTargetState.LOADING -> {
                                // A target still LOADING is told its data has arrived. With no
                                // pending target, this step is skipped.
                                it.onLoaded.invoke()
                            }
                            is CustomFieldScrollTargetState.HIGHLIGHTED -> {
                                // Nothing to do once the target is highlighted
                            }
                        }
                    }

                    // Clearing the listener makes this a one-shot handler. It happens on every
                    // success at page 2, whether or not a scroll target was pending.
                    pageableModel.nextPageLoadStrategy.setOnPageLoadListener(null)
                }
                is PageLoadResult.Error, PageLoadResult.NoOp -> {}
            }
        }
    }
}
