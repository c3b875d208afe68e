/*
 * Turns a click on one of the composer toolbar's buttons into its action, picked by the variant
 * given at construction. Variants 0, 2, 3 and 4 ask the draft post to check the attachment and
 * pass a ComposerToolbarCallback. Variant 1 logs an event and runs a hook. Any other variant
 * toggles the menu.
 */
package composer

import android.view.View
import app.events.callbacks.DispatchAction
import com.syrino.android.app.analytics.legacy.LegacyAnalytics
import com.syrino.android.features.content.composer.toolbar.ComposerToolbarComponent

// Handles the toolbar button clicks; variant selects which button this listener belongs to.
public class ComposerToolbarClickListener(public final val toolbar: ComposerToolbarComponent, public final val variant: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (variant) {
            0 -> {
                toolbar.model.draftPost.checkAttachmentAssociatedToDraft(4, DispatchAction(9), ComposerToolbarCallback(toolbar, 0))
            }
            1 -> {
                LegacyAnalytics.sendEvent("hashtag prompt click", "click", "hashtag_prompt", toolbar.model.analyticsContext.screenName)
                // With no hashtag handler set, the click only sends the analytics event.
                toolbar.model.onHashtagButtonClicked?.run()
            }
            2 -> {
                // This passes the same first argument as variant 4. Only the callback variant
                // tells them apart: 2 here, 3 there.
                toolbar.model.draftPost.checkAttachmentAssociatedToDraft(2, DispatchAction(9), ComposerToolbarCallback(toolbar, 2))
            }
            3 -> {
                toolbar.model.draftPost.checkAttachmentAssociatedToDraft(3, DispatchAction(9), ComposerToolbarCallback(toolbar, 1))
            }
            4 -> {
                toolbar.model.draftPost.checkAttachmentAssociatedToDraft(2, DispatchAction(9), ComposerToolbarCallback(toolbar, 3))
            }
            else -> toolbar.toggleMakeItBetterMenu()
        }
    }

}
