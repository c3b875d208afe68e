package app.listeners

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.data.json.CommentData
import com.syrino.android.data.json.ListData
import com.syrino.android.data.json.SavedPostsData
import com.syrino.android.data.models.User
import java.io.Serializable

/**
 * Runs [action] when a value arrives. [kind] selects which callback this instance stands for;
 * some kinds expect a specific value type, and kind 26 also stores the user's saved posts.
 */
class ActionConsumer(
    @JvmField val kind: Int,
    @JvmField val action: MNAction
) : MNConsumer<Any>, Serializable
{
    override fun acceptThrows(arg: Any) {
        when (kind) {
            2 -> {
                // The cast only checks the type: any other value throws ClassCastException and the
                // action never runs.
                arg as CommentData
                action.run()
            }
            17 -> {
                arg as ListData<*>
                action.run()
            }
            26 -> {
                val data = arg as SavedPostsData
                // Saved post ids are stored on the current user before the action runs, so the
                // action sees the new list.
                User.current().savedPosts = data.savedPostIds
                action.run()
            }
            else -> action.run()
        }
    }
}
