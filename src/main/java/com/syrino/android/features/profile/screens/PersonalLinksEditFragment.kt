/*
 * Builds a popup screen for editing the current user's personal links. The screen has a title bar
 * with a save button, a description naming the configured maximum, and a list creator prefilled
 * with one row per existing link and capped at that same maximum. Save, keyboard, body-tap and
 * new-row events go to handler objects that receive this fragment and a code. The list creator is
 * kept in a field so that forEachPersonalLink can walk its items after setup.
 */
package com.syrino.android.features.profile.screens

import com.syrino.android.R
import com.syrino.android.app.component.HorizontalAlignment
import com.syrino.android.app.managers.AppConfig
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.DisableSpaceContext
import com.syrino.android.data.constants.TitleColorStyle
import com.syrino.android.data.models.User
import com.syrino.android.extensions.ifDarkLight
import com.syrino.android.features.chat.fragments.JoinAboutPageLambda
import com.syrino.android.ui.components.ListCreatorContainerComponent
import com.syrino.android.ui.components.ListCreatorContainerModel
import com.syrino.android.ui.components.headers.TitleComponent
import com.syrino.android.ui.components.headers.TitleModel
import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.components.text.TextModel
import com.syrino.android.ui.fragments.component.FullComponentFragment
import com.syrino.android.ui.utils.KeyboardHandler

import handlers.LinkPrepopulateHandler

class PersonalLinksEditFragment : FullComponentFragment(), DisableSpaceContext {

    companion object {
        @JvmStatic
        fun create(): PersonalLinksEditFragment = PersonalLinksEditFragment()
    }

    private val titleComponent = TitleComponent(TitleModel.createFor(this).apply {
        cornerStyle = 1
        colorStyle = ifDarkLight(TitleColorStyle.DEFAULT_DARK, TitleColorStyle.DEFAULT)
    })
    /**
     * This is assigned only inside onSetupComponents. Calling forEachPersonalLink before setup
     * throws UninitializedPropertyAccessException.
     */
    lateinit var listCreator: ListCreatorContainerComponent<*>

    override fun onSetupComponents() {
        setBackgroundColorRes(ifDarkLight(R.color.off_black, R.color.action_card_background))
        titleComponent.apply {
            model.setTitle(R.string.title_your_personal_links)
            // The save button uses code 0 of this handler class, and the keyboard listener below
            // uses code 1.
            model.setPrimaryRightTextButton(R.string.button_save, PersonalLinksEditClickHandler(this@PersonalLinksEditFragment, 0))
            attachToFragment(this@PersonalLinksEditFragment)
        }

        TextComponent(TextModel().apply {
            // The description and maxSize below both read AppConfig.getMaxPersonalLinks(), so the
            // stated limit matches the enforced one.
            text = MNString.fromStringRes(R.string.personal_link_list_creator_description, AppConfig.getMaxPersonalLinks())
            styleResourceId = R.style.Typography_Body_xSmall
            color = ifDarkLight(MNColor.white, MNColor.textPrimaryColor)
            horizontalAnchor = HorizontalAlignment.CENTER
        }).also {
            addBodyComponent(it)
        }

        ListCreatorContainerComponent(ListCreatorContainerModel(), PersonalLinksListCreatorHandler(this)).apply {
            withTopMarginRes(R.dimen.layer_margin)
            createView(layoutInflater)
            // The !! throws NullPointerException if the current user's personalLinks is null. The
            // list's size sets how many rows are prefilled, so three saved links give three rows.
            prePopulate(User.current().personalLinks!!.size, LinkPrepopulateHandler(14))
            model.run {
                maxSize = AppConfig.getMaxPersonalLinks()
                maxItemReachedText = MNString.fromStringRes(R.string.personal_link_list_creator_max_error)
                // The new-row button and the body click listener share ChatCallback, with codes 0
                // and 1.
                onNewButtonClicked = ChatCallback(this@PersonalLinksEditFragment, 0)
            }
            listCreator = this
            addBodyComponent(this)
        }

        // requireView throws if the fragment's view does not exist yet, so this step needs the
        // view already created.
        KeyboardHandler.bindKeyboardListener(requireView(), this, PersonalLinksEditClickHandler(this@PersonalLinksEditFragment, 1))
        setBodyClickListener(ChatCallback(this, 1))
        withBodyMarginsRes(R.dimen.content_horizontal_margin_2)
    }

    fun forEachPersonalLink() {
        // Each item in the list creator is visited with the shared lambda for code 12. This relies
        // on listCreator having been set.
        listCreator.iterateOnItems(JoinAboutPageLambda(12))
    }

    override fun isPopupNavigation(): Boolean = true

}
