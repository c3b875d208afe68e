/*
 * Renders the profile editor from the model's user state. ProfileEditView hosts
 * ProfileEditContent, which requires that state to be Success and lays out the name, avatar, cover
 * photo, four text fields, an optional introduction suggestion and a save button. Edits go
 * straight into the state's textFields, and save hands those same fields to onSave.
 */
package com.syrino.android.features.profile.screens

import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.rememberCoroutineScope
import app.promo.SwitchRunnable
import com.syrino.android.R
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.data.models.User
import com.syrino.android.extensions.toMNString
import com.syrino.android.features.profile.models.GeneratedAboutMeState
import com.syrino.android.features.profile.models.UserState
import com.syrino.android.features.profile.viewmodels.ProfileEditFragmentModel
import com.syrino.android.ui.compose.components.avatar.AvatarSize
import com.syrino.android.ui.compose.components.button.SimpleButtonComponent
import com.syrino.android.ui.compose.components.button.SimpleButtonModel
import com.syrino.android.ui.compose.components.button.SimpleButtonSize
import com.syrino.android.ui.compose.components.button.SimplePrimaryButtonStyle

/**
 * Shared with the profile screen's avatar placeholder through ProfileScreenKt.
 */
@JvmField
val avatarSize = AvatarSize.Large

/**
 * A fixed sample User with every text field filled in.
 */
@JvmField
val previewUser = User(name = "Rosa Diaz", firstName = "Rosa", lastName = "Diaz", miniBio = "Potter", introductionText = "I throw bowls.")

/** For Java callers, which can't pass Kotlin's default arguments. */
fun textFieldState(text: String) = TextFieldState(text)

/** The editor's fields, as the view its screen shows. */
class ProfileEditView(context: Context, private val model: ProfileEditFragmentModel) : AbstractComposeView(context) {
    // Reads model.userState each time it composes, with a scroll state remembered across
    // recompositions.
    @Composable
    override fun Content() = ProfileEditContent(model.userState, rememberScrollState())
}

@Composable
fun ProfileEditContent(state: UserState, scrollState: ScrollState, modifier: Modifier = Modifier) = with(state as UserState.Success) {
    // Scrolls vertically with the given scroll state.
    Column(modifier.verticalScroll(scrollState)) {
        // On a single-sign-on network the name is edited in the sign-on's own profile.
        BodyText(user.name.toMNString(), true, Modifier.clickable(Network.current().isSSO) { GutterActionHandler(24)() })
        // The avatar is a grey box at avatarSize, and tapping it calls onAvatarClick.
        BasicText(stringResource(R.string.profile_edit_avatar), Modifier.size(avatarSize.size).background(Color.Gray).clickable { onAvatarClick() })
        // The chosen photo goes to onCoverPhoto.
        BasicText(stringResource(R.string.profile_edit_cover_photo), Modifier.clickable { showCoverPhotoDialog(onCoverPhoto) })
        listOf(R.string.profile_edit_first_name to textFields.firstName, R.string.profile_edit_last_name to textFields.lastName,
            R.string.profile_edit_mini_bio to textFields.miniBio, R.string.profile_edit_introduction to textFields.introduction
        ).forEach { (label, field) ->
            BasicText(stringResource(label))
            // Bound directly to the TextFieldState, so typed text lives in textFields until save.
            BasicTextField(field)
        }
        (generatedAboutMe as? GeneratedAboutMeState.Default)?.let {
            // Shown only when generatedAboutMe is Default. The scope comes from the composition
            // and is passed to SwitchRunnable with code 22.
            val scope = rememberCoroutineScope()
            BasicText(stringResource(R.string.profile_edit_suggest_introduction), Modifier.clickable { SwitchRunnable(it, scope, 22)() })
        }
        // onSave receives the same textFields that hold the current edits.
        SimpleButtonComponent(SimpleButtonModel(stringResource(R.string.button_save), onClick = { onSave(textFields) }),
            SimplePrimaryButtonStyle(SimpleButtonSize.Medium))
    }
}
