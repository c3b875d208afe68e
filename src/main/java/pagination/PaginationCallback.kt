package pagination

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.ui.components.LinkModel
import java.io.Serializable

/** Ends the paging that [model]'s link started; [kind] 1 paged forward, 2 back. */
class PaginationCallback(private val model: LinkModel, private val kind: Int) : MNAction, Serializable {
    override fun runThrows() = model.markIdle()
}
