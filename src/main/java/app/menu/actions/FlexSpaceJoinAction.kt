/*
 * Runs one of two steps picked by mode. Mode 0 starts a network join of spaceId behind a dark
 * loading dialog and hands the follow-up action to the join success callback. Any other mode
 * removes spaceId from the target user's blacklistedPostsMap and runs the action at once.
 */
package app.menu.actions

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.models.User
import com.syrino.android.ui.dialogs.LoadingDialog
import failures.FailureCallback
import flexspaces.JoinFlexSpaceSuccess
import java.io.Serializable

class FlexSpaceJoinAction : MNAction, Serializable
{
    // The type depends on mode: a String in mode 0 and a User otherwise. The casts below throw
    // ClassCastException on a mismatch.
    val target: Any
    val spaceId: Long
    val action: MNAction
    val mode: Int

    constructor(target: Any,
                spaceId: Long,
                action: MNAction,
                mode: Int)
    {
        this.mode = mode
        this.target = target
        this.spaceId = spaceId
        this.action = action
    }

    override fun runThrows()
    {
        if (mode == 0)
        {
            // Only the exact string "FlexSpace" starts a join; any other string does nothing.
            if ((target as String) == "FlexSpace")
            {
                LoadingDialog.showDark()
                NetworkPresenter.joinFlexSpace(
                    FragmentNavigator.subscriptionHandler,
                    spaceId,
                    JoinFlexSpaceSuccess(
                        21,
                        action
                    ),
                    FailureCallback(17)
                )
            }
        }
        else
        {
            (target as User).data.blacklistedPostsMap.remove(spaceId)
            // Runs after the removal, so the action already sees spaceId gone from the map.
            action.run()
        }
    }

}
