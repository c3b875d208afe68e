/*
 * When a member joins a flex space, a success toast names the member and the space.
 */
package app.events

import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.features.flexspaces.data.pusher.UserJoinedSpaceEventData
import com.syrino.android.features.flexspaces.presenters.network.pusher.events.FlexSpacePusherEventListener
import com.syrino.android.models.utils.ToastUtil
import kotlinx.coroutines.CoroutineScope

/** Tells that a member joined the listener's space. */
class FlexSpaceJoinCoroutine(private val listener: FlexSpacePusherEventListener, private val data: UserJoinedSpaceEventData) {
    /**
     * The text comes from a string resource, filled with the user name from the event data and the
     * listener's current space name.
     */
    suspend operator fun invoke(scope: CoroutineScope) =
        ToastUtil.showSuccess(MNString.fromStringRes(R.string.flex_space_member_joined, data.userName, listener.space.name))
}
