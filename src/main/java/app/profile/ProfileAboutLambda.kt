package app.profile

import com.syrino.android.features.profile.screens.GutterActionHandler
import com.syrino.android.features.profile.viewmodels.ProfileEditFragmentModel

/** The profile editor's avatar tap (10): the avatar editor. */
class ProfileAboutLambda(private val model: ProfileEditFragmentModel, private val code: Int) : () -> Any? {
    override fun invoke() = GutterActionHandler(26).invoke()
}
