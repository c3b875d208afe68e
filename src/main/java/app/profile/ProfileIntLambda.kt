/*
 * Carries out the profile editor's actions against the editor model and the current user. The code
 * picks the action, and the meaning of the value passed in depends on that code.
 */
package app.profile

import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.data.models.User
import com.syrino.android.features.profile.models.ProfileEditTextFields
import com.syrino.android.features.profile.models.UserState
import com.syrino.android.features.profile.screens.GutterActionHandler
import com.syrino.android.features.profile.screens.PhotoLibrary
import com.syrino.android.features.profile.viewmodels.ProfileEditFragmentModel
import com.syrino.android.models.utils.ToastUtil

/** The profile editor's actions, by [code]: 2 fills the introduction with questions to answer, 3 saves the fields given and leaves the editor, 4 sets the cover photo given. */
class ProfileIntLambda(private val model: ProfileEditFragmentModel, private val code: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Any code other than 2, 3 or 4 does nothing, and code 2 ignores the value passed in.
        when (code) {
            // The questions come back through the consumer and replace the introduction, one per
            // line; userState must be Success by then or the cast throws.
            2 -> model.getAboutMeQuestions(MNConsumer {
                (model.userState as UserState.Success).textFields.introduction.setTextAndPlaceCursorAtEnd(it.joinToString("\n"))
            })
            3 -> with(value as ProfileEditTextFields) {
                // KEYS and the field list pair up by position, so first_name gets the text of
                // firstName; both lists must keep the same order and length.
                User.current().update(KEYS.zip(listOf(firstName, lastName, miniBio, introduction)) { key, field -> key to field.text.toString() }.toMap()) {
                    ToastUtil.showSuccess(R.string.profile_saved)
                    GutterActionHandler(21)()
                }
            }
            4 -> User.current().update(mapOf("cover_photo" to (value as PhotoLibrary).uri))
        }
    }

    private companion object {
        val KEYS = listOf("first_name", "last_name", "mini_bio", "introduction")
    }
}
