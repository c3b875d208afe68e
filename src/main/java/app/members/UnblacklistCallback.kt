package app.members

import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.models.utils.ToastUtil

/** A member is unmuted: the member is told, then [action] runs. */
class UnblacklistCallback(private val kind: Int, private val action: MNAction) : MNAction {
    override fun runThrows() {
        ToastUtil.showDefault(R.string.member_unmuted)
        action.run()
    }
}
