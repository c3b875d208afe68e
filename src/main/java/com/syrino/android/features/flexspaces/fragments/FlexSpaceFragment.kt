package com.syrino.android.features.flexspaces.fragments

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import app.promo.PromoCardState
import app.promo.SwitchRunnable
import com.syrino.android.R
import com.syrino.android.app.models.spaces.SpaceContext
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.scope.MNSpaceScope
import com.syrino.android.data.constants.TitleColorStyle
import com.syrino.android.data.models.User
import com.syrino.android.features.content.shared.PromoCard
import com.syrino.android.features.flexspaces.adapters.FlexSpaceFeatureAdapter
import com.syrino.android.features.flexspaces.components.SpaceHeaderComponent
import com.syrino.android.features.flexspaces.components.SpaceHeaderModel
import com.syrino.android.ui.components.TabLayoutComponent
import com.syrino.android.ui.components.TabLayoutModel
import com.syrino.android.ui.dialogs.MessageDialog
import com.syrino.android.ui.fragments.MBFragment

/** A flex space's screen: its header, its promo card, and a tab with a page for each of its features. */
class FlexSpaceFragment : MBFragment(R.string.flex_space_title) {
    /** The space that leaving this screen asks about. */
    var confirmationTarget: FlexSpace? = null

    val space get() = requireArguments().getSerializable(SPACE) as FlexSpace
    val primarySpaceContext by lazy { SpaceContext(SpaceContext.Theme(Color.WHITE, TitleColorStyle.DEFAULT), space.features) }
    val spaceHeader by lazy { SpaceHeaderComponent(SpaceHeaderModel(space.name)) }
    val tabLayoutComponent by lazy { TabLayoutComponent(TabLayoutModel(primarySpaceContext.features.map { it.toOwnableSpaceFeature().title })) }
    lateinit var adapter: FlexSpaceFeatureAdapter
    val promoState = mutableStateOf<PromoCardState?>(null)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        body.addView(spaceHeader.createView(body))
        body.addView(ComposeView(view.context).apply { setContent { PromoCard(promoState) } })
        body.addView(tabLayoutComponent.createView(body))
        adapter = FlexSpaceFeatureAdapter(view.context, primarySpaceContext.features).also(body::addView)
        tabLayoutComponent.model.onTabSelected = adapter::showPage
        if (primarySpaceContext.features.isNotEmpty()) adapter.showPage(0)
        SwitchRunnable(promoState, MNSpaceScope(User.current(), space), 0)()
    }

    fun launchExitConfirmation(space: FlexSpace?) = MessageDialog.create(
        MNString.fromStringRes(R.string.flex_space_exit_title),
        MNString.fromStringRes(R.string.flex_space_exit_message, space?.name),
    ).show()

    companion object {
        private const val SPACE = "space"

        fun create(space: FlexSpace) = FlexSpaceFragment().apply { arguments = bundleOf(SPACE to space) }
    }
}
