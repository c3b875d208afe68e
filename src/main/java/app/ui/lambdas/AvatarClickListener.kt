/*
 * Handles a tap on an avatar bar item.
 */
package app.ui.lambdas

import android.view.View
import com.syrino.android.app.navigation.commands.NavigateToProfile
import com.syrino.android.data.models.shared.Avatar
import com.syrino.android.utils.sendNavigationCommand

class AvatarClickListener(private val seeMore: Boolean, private val adapter: AvatarBarAdapter, private val avatar: Avatar) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The see-more item signals the bar's model instead of navigating, and any other item
        // opens the profile of the avatar's person.
        if (seeMore) adapter.component.model.signalSeeMoreClick() else sendNavigationCommand(NavigateToProfile(avatar.personId))
    }
}
