/*
 * Prepares a view by kind: kind 5 hooks the view's clicks to the avatar bar adapter, and other
 * kinds leave the view as it is.
 */
package app.promo

import android.view.View
import app.ui.dispatch.ViewClickDispatcher
import app.ui.lambdas.AvatarBarAdapter

class ActionDispatcher(private val target: Any, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            5 -> view.setOnClickListener(ViewClickDispatcher(target as AvatarBarAdapter, 16))
        }
    }
}
