/*
 * Runs one of two steps on a welcome checklist composite. Kind 0 shows the completion dialog
 * unless a full-screen dialog is already showing, and in either case toggles the model's gone
 * state. Any other kind signals that the checklist is complete.
 */
package app.actions4

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.chat.fragments.ChatFragmentAction
import com.syrino.android.features.welcomechecklist.components.WelcomeChecklistComposite
import com.syrino.android.features.welcomechecklist.views.dialogs.WelcomeChecklistCompleteDialog
import com.syrino.android.ui.dialogs.FullScreenContainerDialog

import java.io.Serializable

class WelcomeChecklistAction(val composite: WelcomeChecklistComposite, val kind: Int) :
  MNAction, Serializable {
   override fun runThrows() {
    when (kind) {
      0  -> {
        if (!FullScreenContainerDialog.isShowing()) {
          WelcomeChecklistCompleteDialog.create(ChatFragmentAction(7)).show()
        }
        composite.model.toggleGone()
      }
      else -> {
        // Completion is signalled on the model before the composite removes itself.
        composite.model.signalOnChecklistComplete()
        composite.removeComponent(composite)
      }
    }
   }
}
