package handlers

import android.widget.EditText
import com.syrino.android.data.models.User

/** Fills a field of the personal links list with the signed-in user's link at its index. */
class LinkPrepopulateHandler(val code: Int) : (Any?, Int) -> Unit {
    override fun invoke(item: Any?, index: Int) = (item as EditText).setText(User.current().personalLinks!![index])
}
