package app.webhooks

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.webui.WebJSHooks
import java.io.Serializable

/** Tells the page that one of the app's controls for it was used; [kind] says which. */
class WebHookAction(val hooks: WebJSHooks, val kind: Int) : MNAction, Serializable {
    override fun runThrows() = hooks.send(
        when (kind) {
            1 -> "confirm"
            2 -> "menu_dismissed"
            5 -> "header_text_button"
            else -> "header_icon_button"
        }
    )
}
