package app.dispatch4

import androidx.fragment.app.Fragment
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.data.models.User
import com.syrino.android.presenters.utils.SubscriptionHandler

/** 1: the member is loaded again for [fragment], so that what they bought shows. */
class FragmentCallback(private val fragment: Fragment, private val kind: Int) : MNAction {
    override fun runThrows() {
        if (kind == 1) User.current().refresh(fragment as SubscriptionHandler)
    }
}
