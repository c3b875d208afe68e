package handlers

import android.widget.EditText
import com.syrino.android.data.models.User

/** Fills the item at an index of the personal links list with the signed-in user's link there. */
class LinkPrepopulateHandler(val code: Int) : (Any?, Int) -> Unit {
    override fun invoke(item: Any?, index: Int) = (item as EditText).setText(User.current().personalLinks!![index])
}
