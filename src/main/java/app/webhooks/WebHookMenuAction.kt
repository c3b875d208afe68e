package app.webhooks

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.features.webui.WebJSHooks
import java.io.Serializable

/** Tells the page which item of its menu was picked. */
class WebHookMenuAction(val hooks: WebJSHooks, val kind: Int) : MNConsumer<Int>, Serializable {
    override fun acceptThrows(arg: Int) = hooks.send("menu_item_$arg")
}
