/*
 * Dispatches one value to one of 29 numbered cases or a fallback, chosen by the caseIndex fixed at
 * construction. Each case casts the value to the type it expects, such as a list of indicator
 * data, CommandError, PurchasedBundleData, TextModel, SavedPostsData or PostData. It does its side
 * work, such as updating indicators, storing saved post ids, logging or showing an error dialog,
 * and it runs onComplete before or after that work. Because the instance holds only these two
 * fields, one class can serve many callback sites.
 */
package app.callbacks.actions

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.json.ListData
import com.syrino.android.data.json.PostData
import com.syrino.android.data.json.SavedPostsData
import com.syrino.android.data.json.finance.PurchasedBundleData
import com.syrino.android.data.models.User
import com.syrino.android.features.indicators.api.IndicatorsRepository
import com.syrino.android.features.indicators.data.IndicatorData
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.ui.components.text.TextModel
import com.syrino.android.ui.utils.DialogUtil
import dialogcallbacks.ErrorDismissCallback
import java.io.Serializable
import timber.log.Timber

/**
 * Handles a result or error selected by [caseIndex] and then runs [onComplete].
 */
class CompletionConsumer(
    @JvmField val caseIndex: Int,
    @JvmField val onComplete: MNAction?,
) : MNConsumer<Any>, Serializable {
    /**
     * A value of the wrong runtime type throws ClassCastException at its case's cast, before
     * onComplete runs. Cases 16 to 21, 23, 24, 27, 28 and the fallback never read the value.
     */
    override fun acceptThrows(value: Any) {
        when (caseIndex) {
            0 -> {
                val data = value as ListData<IndicatorData>
                // onComplete runs only after every item has been passed to the repository. A null
                // item throws at the !! and stops the loop.
                for (item in data.items) {
                    IndicatorsRepository.updateIndicators(
                        item!!
                    )
                }
                // The !! makes a non-null onComplete a precondition here. The cases that call
                // MNCallback.safeInvoke pass the action on without this check.
                onComplete!!.run()
            }
            1 -> {
                // The bare cast only checks the type. The error is otherwise ignored, and
                // completion still runs.
                value as CommandError
                onComplete!!.run()
            }
            2 -> {
                val e = value as CommandError
                // onComplete is not run here but is handed with 4 to ErrorDismissCallback for the
                // dialog. Case 3 differs only in passing 5.
                DialogUtil.showError(e, ErrorDismissCallback(4, onComplete))
            }
            3 -> {
                val e = value as CommandError
                DialogUtil.showError(e, ErrorDismissCallback(5, onComplete))
            }
            4 -> {
                value as CommandError
                onComplete!!.run()
            }
            5 -> {
                value as CommandError
                onComplete!!.run()
            }
            6 -> {
                val e = value as CommandError
                // The failure is only logged, and the caller continues as if it had succeeded.
                Timber.w("Failed to mark conversation as read: " + e.message)
                onComplete!!.run()
            }
            7 -> {
                val e = value as CommandError
                Timber.w("Failed to mute conversation: " + e.message)
                MNCallback.safeInvoke(onComplete)
            }
            8 -> {
                val e = value as CommandError
                Timber.w("Failed to archive conversation: " + e.message)
                MNCallback.safeInvoke(onComplete)
            }
            9 -> {
                val e = value as CommandError
                // Completion runs before the log and the dialog, whereas case 14 shows the dialog
                // first.
                MNCallback.safeInvoke(onComplete)
                Timber.d("Could not cancel subscription: %s", e.message)
                DialogUtil.showError(e)
            }
            10 -> {
                value as PurchasedBundleData
                MNCallback.safeInvoke(onComplete)
                // onComplete has already run by the time the toast with this resource id appears
                // and handleBackPressed is called.
                ToastUtil.showDefault(2131888293)
                FragmentNavigator.handleBackPressed()
            }
            11 -> {
                val e = value as CommandError
                MNCallback.safeInvoke(onComplete)
                Timber.d("Could not fetch bundle: %s", e.message)
                DialogUtil.showError(e)
            }
            12 -> {
                value as TextModel
                // The safe call simply skips a null onComplete, unlike the !! cases.
                onComplete?.run()
            }
            13 -> {
                value as TextModel
                onComplete?.run()
            }
            14 -> {
                val e = value as CommandError
                DialogUtil.showError(e)
                MNCallback.safeInvoke(onComplete)
            }
            15 -> {
                value as CommandError
                Timber.w("Some errors may have occurred during fetching relevant data. See logs.")
                MNCallback.safeInvoke(onComplete)
            }
            16 -> {
                onComplete!!.run()
            }
            17 -> {
                onComplete!!.run()
            }
            18 -> {
                MNCallback.safeInvoke(onComplete)
            }
            19 -> {
                onComplete!!.run()
            }
            20 -> {
                onComplete!!.run()
            }
            21 -> {
                onComplete!!.run()
            }
            22 -> {
                val data = value as SavedPostsData
                // The current user's saved posts are replaced with the ids in the response, not
                // merged with them.
                User.current().savedPosts = data.savedPostIds
                onComplete!!.run()
            }
            23 -> {
                onComplete!!.run()
            }
            24 -> {
                onComplete!!.run()
            }
            25 -> {
                value as PostData
                onComplete!!.run()
            }
            26 -> {
                value as PostData
                onComplete!!.run()
            }
            27 -> {
                onComplete!!.run()
            }
            28 -> {
                onComplete!!.run()
            }
            else -> {
                // Any index outside 0 to 28, including a negative one, lands here.
                onComplete!!.run()
            }
        }
    }
}
