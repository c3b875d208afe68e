/*
 * Builds a feed screen that loads posts from the server, filtered by postsQuery and sorted by the
 * FeedQuery it holds, and lists them as cards. The sort button opens FeedQueryFragment on this
 * same FeedQuery object, so a sort picked there is read by the next load. Each loaded card is also
 * written into the global Feed.cards map. Subclasses change the filter through postsQuery and
 * react to the first load through onFeedLoaded.
 */
package com.syrino.android.features.feed.screens

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.listeners.ForwardingConsumer
import app.promo.SwitchRunnable
import com.google.gson.reflect.TypeToken
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.component.floatingactionbutton.FloatingActionButtonComponent
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.models.spaces.SpaceContext
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.app.network.Api
import com.syrino.android.data.constants.TitleColorStyle
import com.syrino.android.data.json.ListData
import com.syrino.android.data.json.PostData
import com.syrino.android.features.content.composer.ComposerFragment
import com.syrino.android.data.models.User
import com.syrino.android.features.feed.cards.prompt.profile.avatar.LargeAvatarPromptCard
import com.syrino.android.features.welcomechecklist.components.WelcomeDetailComponent
import com.syrino.android.features.feed.models.Feed
import com.syrino.android.features.feed.models.FeedCard
import com.syrino.android.features.feed.models.FeedQuery
import com.syrino.android.features.feed.cards.prompt.profile.location.LargeLocationPromptCard
import com.syrino.android.features.feed.models.PostCard
import com.syrino.android.features.feed.components.PostCardComposite
import com.syrino.android.features.feed.shared.CatchAllBinder
import com.syrino.android.ui.components.headers.HeaderComponent
import com.syrino.android.ui.components.headers.TitleComponent
import com.syrino.android.ui.components.headers.TitleModel
import com.syrino.android.ui.components.recycler.ComponentAdapter
import com.syrino.android.ui.components.recycler.ComponentLoader
import com.syrino.android.ui.components.recycler.RecyclerComponent
import com.syrino.android.ui.components.text.TextModel
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

open class BaseSpaceFeedFragment(titleRes: Int) : BaseFeedFragment(titleRes) {
    var primarySpaceContext = SpaceContext(SpaceContext.Theme(Color.WHITE, TitleColorStyle.DEFAULT))
    val headerComponent = HeaderComponent()
    val titleComponent = TitleComponent(TitleModel.createFor(this))
    val feedQuery = FeedQuery()

    /**
     * Yields owning_space_id=<id> when a space id argument is set, for example owning_space_id=42,
     * and nothing otherwise.
     */
    open val postsQuery get() = getArgumentSafe<Long?>(SPACE_ID, null)?.let { "owning_space_id=$it" }.orEmpty()

    /**
     * Built on first use, which is in onViewCreated, so lifecycleScope exists by the time the
     * adapter takes it.
     */
    val cardAdapter by lazy {
        ComponentAdapter(lifecycleScope, object : ComponentLoader {
            // Drops any PostCard whose post is muted, stores each kept card in Feed.cards under
            // its id, replacing an older card with that id, and resumes with the rest; a failed
            // call resumes with an empty list, so the feed shows nothing instead of failing.
            override suspend fun load(offset: Int) = suspendCoroutine<List<Any>> { done ->
                Api.call(this@BaseSpaceFeedFragment, "GET", "/posts?$postsQuery&sort_id=${feedQuery.sortId}", null, object : TypeToken<ListData<PostData>>() {}.type,
                    ForwardingConsumer(15) { cards -> done.resume((cards as List<FeedCard>).filterNot { (it as? PostCard)?.postData?.isMuted == true }.onEach { Feed.cards[it.id] = it }) },
                    FeedResultConsumer(2, MNConsumer { done.resume(emptyList()) }))
            }
        }).apply { registerComponentBinder(PostCardComposite.Binder); registerComponentBinder(LargeLocationPromptCard); registerComponentBinder(CatchAllBinder()) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        titleComponent.attachToFragment(this)
        // Views go into body in this order: header, compose button, feed component, any
        // space-specific extras, then the card list last.
        body.addView(headerComponent.createView(body))
        body.addView(FloatingActionButtonComponent(TextModel(MNString.fromStringRes(R.string.composer_title))).createView(body).apply { setOnClickListener { ComposerFragment().show() } })
        body.addView(feedComponent.createView(body))
        addButton(R.string.feed_sort_title) { FeedQueryFragment(feedQuery).show() }
        val spaceId = getArgumentSafe<Long?>(SPACE_ID, null)
        // With a space id, the title becomes the space's name once the space refreshes; a refresh
        // error is ignored.
        if (spaceId != null) OwnableSpace.refresh(this, spaceId, MNConsumer { titleView.text = (it as OwnableSpace).name }, MNConsumer {})
        else if (this::class == BaseSpaceFeedFragment::class) User.current().run {
            // Reached only when this object is exactly BaseSpaceFeedFragment, never a subclass
            // such as the member or saved-posts feeds, so only this screen shows the welcome
            // checklist and avatar prompt.
            if (shouldShowWelcomeChecklistDetail) body.addView(WelcomeDetailComponent().createView(body))
            if (isDefaultAvatar) body.addView(LargeAvatarPromptCard(viewContext))
        }
        body.addView(RecyclerComponent(viewContext).also { it.adapter = cardAdapter })
        // Starts the first load; onFeedLoaded then receives the loaded cards.
        cardAdapter.reload(MNConsumer { SwitchRunnable(this, MNAction { onFeedLoaded(it as List<*>) }, 19)() })
    }

    open fun onFeedLoaded(cards: List<*>) = Unit

    companion object {
        const val SPACE_ID = "space_id"
    }
}
