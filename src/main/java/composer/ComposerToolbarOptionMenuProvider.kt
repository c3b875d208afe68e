/*
 * Lazily supplies one object for the composer toolbar's option menu, chosen by variant. It returns
 * the root view's binding, one of four animations loaded in the menu's context, or a newly built
 * menu item view. The return type is Any?, so each caller must cast the result to the type its
 * variant yields.
 */
package composer

import android.view.animation.AnimationUtils
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.databinding.ComponentComposerToolbarOptionMenuBinding
import com.syrino.android.features.content.composer.toolbar.ComposerToolbarOptionMenuComponent
import com.syrino.android.features.content.composer.toolbar.ComposerToolbarOptionMenuItemView
import app.search.ui.ActionClickListener

public class ComposerToolbarOptionMenuProvider(public final val optionMenu: ComposerToolbarOptionMenuComponent, public final val variant: Int) :
        Function0<Any?> {
    override fun invoke(): Any? {
        when (variant) {
            0 -> return ComponentComposerToolbarOptionMenuBinding.bind(optionMenu.rootView)
            // Variants 1 to 4 differ only in the animation resource id.
            1 -> return AnimationUtils.loadAnimation(optionMenu.getViewContext(), 2130772022)
            2 -> return AnimationUtils.loadAnimation(optionMenu.getViewContext(), 2130772025)
            3 -> return AnimationUtils.loadAnimation(optionMenu.getViewContext(), 2130772023)
            4 -> return AnimationUtils.loadAnimation(optionMenu.getViewContext(), 2130772026)
            else -> return ComposerToolbarOptionMenuItemView(optionMenu.getViewContext()).apply {
                this.setItemText(MNString.fromStringRes(2131888450).get(optionMenu.getViewContext()))
                this.setLeftIconId(2131231773)
                this.setLeftIconVisible(true)
                this.setRightIconVisible(false)
                this.setOnClickListener(ActionClickListener(optionMenu, 16))
            }
        }
    }

}
