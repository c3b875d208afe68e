/*
 * Shows a member's profile. It picks own-profile or other-profile behaviour by comparing personId
 * with the signed-in user's id, and the model type follows the same choice. Own profiles get edit,
 * settings, feed and checklist entries, while other profiles get a gift button. model.load then
 * adds the avatar detail, the Compose profile body and, on the own profile, the personal links.
 */
package com.syrino.android.features.profile.screens

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import app.actions.CallbackDispatcher
import app.actions2.KindedAction
import app.binding.ComponentBinder2
import app.dispatch.SwitchAction
import app.menu.actions.NavigationMenuAction
import app.search.ui.ActionClickListener
import app.ui.links.ExternalLinkAction
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.data.models.Person
import com.syrino.android.data.models.User
import com.syrino.android.features.peopleexplorer.components.AvatarDetailComponent
import com.syrino.android.features.gamification.screens.SendGiftDialog
import com.syrino.android.features.profile.models.SimilaritiesState
import com.syrino.android.features.profile.models.YourProfileFragmentModel
import com.syrino.android.features.profile.viewmodels.ProfileFragmentModel
import com.syrino.android.features.welcomechecklist.views.fragments.WelcomeChecklistCompleteFragment
import com.syrino.android.features.welcomechecklist.views.fragments.WelcomeChecklistFragment
import com.syrino.android.features.content.posts.global.fragments.GlobalCreationFragment
import com.syrino.android.features.customfields.screens.CustomFieldsDrilldownFragment
import com.syrino.android.ui.compose.Content
import com.syrino.android.ui.components.BulletTextComponent
import com.syrino.android.ui.components.text.TextModel
import com.syrino.android.ui.components.headers.TitleComponent
import com.syrino.android.ui.components.headers.TitleModel
import com.syrino.android.ui.fragments.MBFragment
import com.syrino.android.ui.utils.DialogUtil

/** A member's profile, loaded from the server. */
class ProfileFragment : MBFragment(R.string.profile_title) {
    /**
     * getLong returns 0 when no id was stored.
     */
    val personId get() = requireArguments().getLong(PERSON_ID)
    /**
     * Decided once, on first access. The own profile pairs the ProfileScreenSuppliers(6) factory
     * with YourProfileFragmentModel, and any other pairs GutterActionHandler(28) with
     * ProfileFragmentModel, so each factory must produce the class requested with it.
     */
    val model by lazy {
        val own = personId == User.current().id
        ViewModelProvider(this, (if (own) ProfileScreenSuppliers(6) else GutterActionHandler(28)).invoke() as ViewModelProvider.Factory)[
            if (own) YourProfileFragmentModel::class.java else ProfileFragmentModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Checks the model's type, which matches the id comparison made when the model was built.
        if (model is YourProfileFragmentModel) {
            // On a single-sign-on network, editing goes through GutterActionHandler(25) instead of
            // opening the editor.
            addButton(R.string.profile_edit_title) { if (Network.current().isSSO) GutterActionHandler(25)() else ProfileEditFragment.create().show() }
            addButton(R.string.settings_title) { GutterActionHandler(18)() }
            addButton(R.string.member_feed_title) { ProfileScreenSuppliers(3)() }
            addButton(R.string.saved_posts_title) { ProfileScreenSuppliers(4)() }
            addButton(R.string.network_settings_title) { ProfileScreenSuppliers(5)() }
            addButton(R.string.post_compose_title) { GlobalCreationFragment().show() }
            // The checklist is fetched first. An empty checklist opens the completion screen with
            // CallbackDispatcher(5) as its "dismiss" argument, and otherwise the checklist itself
            // opens.
            addButton(R.string.welcome_checklist_title) { Network.current().welcomeChecklist.run { triggerFetch(this@ProfileFragment) {
                (if (isEmpty()) WelcomeChecklistCompleteFragment().apply { arguments = bundleOf("dismiss" to CallbackDispatcher(5)) } else WelcomeChecklistFragment()).show() } } }
            // Offered only when the signed-in user's location is null or empty.
            if (User.current().location.isNullOrEmpty()) addButton(R.string.profile_add_location, KindedAction(0, CallbackDispatcher(4)))
            // Custom field values are keyed by the id's string form, and the prompt appears only
            // while the primary field has no value.
            if (User.current().customFields["${Network.current().primaryCustomField.id}"].isNullOrEmpty())
                addText(getString(R.string.profile_add_field, Network.current().primaryCustomField.name)).setOnClickListener { CallbackDispatcher(9).run() }
            // The primary field's title always opens its drilldown, with the field passed as the
            // "custom_field" argument.
            Network.current().primaryCustomField.let { addText(it.name).setOnClickListener { _ -> CustomFieldsDrilldownFragment().apply { arguments = bundleOf("custom_field" to it) }.show() } }
        } else TitleComponent(TitleModel().apply { setPrimaryRightTextButton(R.string.gift_send_title) { SendGiftDialog.to(personId).show() } }).attachToFragment(this)
        // On success, SwitchAction code 16 runs before any view is added. The avatar detail shows
        // the full name, and ProfileScreen reads model.person and model.similarities. Each
        // personal link becomes a bullet that opens through ExternalLinkAction, and failures go to
        // DialogUtil.showError.
        model.load(personId, MNConsumer { person ->
            SwitchAction(model, 16).run()
            body.addView(AvatarDetailComponent(TextModel(MNString.fromString(person.fullName))).createView(body))
            body.addView(ComposeView(requireContext()).apply { setContent { ProfileScreen(model.person, model.similarities) } })
            if (model is YourProfileFragmentModel) User.current().personalLinks?.forEach {
                body.addView(BulletTextComponent(TextModel(MNString.fromString(it))).createView(body).apply { setOnClickListener(ActionClickListener(ExternalLinkAction(it), 24)) })
            }
        }, MNConsumer(DialogUtil::showError))
    }

    /** The own profile shows the member as they now are, say once back from the editor, and reads their data again. */
    override fun onResume() {
        super.onResume()
        // Other members' profiles do nothing here.
        if (model !is YourProfileFragmentModel) return
        // Runs ComponentBinder2 code 12 on the model before asking for the user refresh.
        ComponentBinder2(model, 12)()
        User.current().refresh(this, NavigationMenuAction(14))
    }

    companion object {
        private const val PERSON_ID = "person_id"

        fun create(personId: Long) = ProfileFragment().apply { arguments = bundleOf(PERSON_ID to personId) }

        /**
         * Exposed as a static method for Java callers, and behaves the same as create.
         */
        @JvmStatic
        fun createForUser(userId: Long) = create(userId)
    }
}

@Composable
fun ProfileScreen(person: Person, similarities: SimilaritiesState) = Column {
    Box(Modifier.size(ProfileScreenKt.avatarSize.size).background(Color.Gray))
    if (person.introduction.isNotEmpty()) Content(SupplementalDataContent(person, 0))
    if (person.badge.isNotEmpty()) Content(SupplementalDataContent(person, 1))
    SimilaritiesContainer(similarities)
}

@Composable
fun SimilaritiesContainer(state: SimilaritiesState) = key(state) {
    Content(when (state) {
        is SimilaritiesState.Success -> SimilaritiesSuccessContent(state)
        is SimilaritiesState.Failed -> SimilaritiesRetryButtonContent(state)
        else -> SimilaritiesLoadingContent(state)
    })
}
