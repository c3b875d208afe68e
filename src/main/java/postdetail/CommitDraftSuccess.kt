package postdetail

import app.actions3.DeferredAction
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.features.content.shared.data.Comment
import com.syrino.android.features.feed.screens.PostDetailFragment

/** 2: a draft comment was posted; [fragment] shows it and is no longer busy, then [action] runs. */
class CommitDraftSuccess(private val fragment: PostDetailFragment, private val flag: Int, private val action: MNAction, private val kind: Int) : MNConsumer<Comment> {
    override fun acceptThrows(arg: Comment) {
        if (kind == 2) {
            fragment.busy = false
            DeferredAction(fragment, arg, 21).run()
            action.run()
        }
    }
}
