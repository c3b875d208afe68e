package app.dispatch3

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.data.models.User

/** Runs once a link is open; 5: the greeting's, so the greeting is stored as seen. */
class UrlHandlerCallback(private val kind: Int) : MNAction {
    override fun runThrows() {
        if (kind == 5) User.current().markGreetingOpened()
    }
}
