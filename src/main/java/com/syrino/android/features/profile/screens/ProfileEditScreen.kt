package com.syrino.android.features.profile.screens

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.syrino.android.R
import com.syrino.android.data.models.User
import com.syrino.android.extensions.toMNString
import com.syrino.android.features.profile.models.GeneratedAboutMeState
import com.syrino.android.features.profile.models.UserState
import com.syrino.android.ui.compose.components.avatar.AvatarSize
import com.syrino.android.ui.compose.components.button.SimpleButtonComponent
import com.syrino.android.ui.compose.components.button.SimpleButtonModel
import com.syrino.android.ui.compose.components.button.SimpleButtonSize
import com.syrino.android.ui.compose.components.button.SimplePrimaryButtonStyle

@JvmField
val avatarSize = AvatarSize.Large

/** The member the editor's preview shows. */
@JvmField
val previewUser = User(name = "Rosa Diaz", firstName = "Rosa", lastName = "Diaz", miniBio = "Potter",
    introductionText = "I throw bowls and teach wheel classes.")

/** A text field's state holding [text], for Java callers (they can't pass Kotlin's default arguments). */
fun textFieldState(text: String) = TextFieldState(text)

/** The profile editor: the photos, the four text fields, the introduction helper and Save. */
@Composable
fun ProfileEditContent(state: UserState, scrollState: ScrollState, modifier: Modifier = Modifier) {
    val success = state as UserState.Success
    val fields = success.textFields
    Column(modifier.verticalScroll(scrollState).padding(16.dp)) {
        BodyText(success.user.name.toMNString(), true)
        BasicText(stringResource(R.string.profile_edit_avatar),
            Modifier.size(avatarSize.size).background(Color(0xFF9AA0A6)).clickable { success.onAvatarClick() })
        BasicText(stringResource(R.string.profile_edit_cover_photo), Modifier.clickable { showCoverPhotoDialog(success.onCoverPhoto) })
        listOf(R.string.profile_edit_first_name to fields.firstName, R.string.profile_edit_last_name to fields.lastName,
            R.string.profile_edit_mini_bio to fields.miniBio, R.string.profile_edit_introduction to fields.introduction
        ).forEach { (label, field) ->
            BasicText(stringResource(label))
            BasicTextField(field)
        }
        val aboutMe = success.generatedAboutMe
        if (aboutMe is GeneratedAboutMeState.Default) {
            BasicText(stringResource(R.string.profile_edit_suggest_introduction), Modifier.clickable { aboutMe.onGenerate(fields.introduction) })
        }
        SimpleButtonComponent(SimpleButtonModel(stringResource(R.string.button_save), onClick = { success.onSave(fields) }),
            SimplePrimaryButtonStyle(SimpleButtonSize.Medium))
    }
}
