package app.coursedata

import app.coursework.actions.SafeCallback
import com.google.gson.JsonObject
import com.syrino.android.app.callbacks.MNConsumer
import java.io.Serializable

/** The course's data came in ([kind] 8: the space's about popup): [action] goes on. */
class CourseDataLoadedCallback(val kind: Int, val action: SafeCallback) : MNConsumer<JsonObject>, Serializable {
    override fun acceptThrows(arg: JsonObject) = action.run()
}
