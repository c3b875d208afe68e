/*
 * Lazily supplies toolbar pieces by variant: the root view's binding, a hashtag tip shown as a
 * side effect, or a mention adapter.
 */
package composer

import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.databinding.ComponentComposerToolbarBinding
import com.syrino.android.features.content.composer.adapters.MentionMemberAdapter
import com.syrino.android.features.content.composer.toolbar.ComposerToolbarComponent
import com.syrino.android.models.global.CoachmarksModel
import com.syrino.android.ui.overlays.tips.TipTarget
import com.syrino.android.ui.overlays.tips.TipWithButton

public class ComposerToolbarProvider(public final val toolbar: ComposerToolbarComponent, public final val variant: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (variant) {
            0 -> return ComponentComposerToolbarBinding.bind(toolbar.rootView)
            1 -> {
                // The tip points at the hashtag button frame and uses the current network's theme.
                // Its button reports to ComposerToolbarCallback variant 4.
                TipWithButton.create(MNString.fromStringRes(2131886881), MNString.fromStringRes(2131886862), TipTarget.fromView(toolbar.binding.hashtagButtonFrame), Network.current().theme, ComposerToolbarCallback(toolbar, 4)).show()
                // The tip is recorded as shown right after it appears. The branch returns Unit
                // because only the side effect matters.
                CoachmarksModel.markCoachmarkShown(ComposerToolbarComponent.HASHTAG_TIP)
                return Unit
            }
            else -> return MentionMemberAdapter(toolbar.getSubscriptionContext())
        }
    }
}
