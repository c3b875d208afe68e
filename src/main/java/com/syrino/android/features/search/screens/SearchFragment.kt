/*
 * Builds a search screen from a search bar, search and clear text items passed to icon delegates,
 * and an initial header. The bar's trigger is wired to search. Each search drops earlier results
 * and sends six list requests, for posts, comments, events, spaces, users and app links. Each
 * reply appends one component per item to body. It also adds a hashtag list fed by the hashtag
 * service. A coroutine tied to the view lifecycle adds a tag row for each space the tag loader
 * finds.
 */
package com.syrino.android.features.search.screens

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.dispatch.SwitchAction
import app.dispatch2.DispatchingConsumer
import app.search.ui.ActionClickListener
import app.search.ui.FlexSpaceViewBinder
import app.tagsearch.TagSearchLoader
import com.google.gson.reflect.TypeToken
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.component.searchbar.SearchBarComponent
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.network.Api
import com.syrino.android.data.json.*
import com.syrino.android.data.models.Event
import com.syrino.android.features.content.posts.global.data.GlobalCreationSpacesPageableModel
import com.syrino.android.features.feed.components.TagComponent
import com.syrino.android.features.hashtags.adapters.HashtagAdapter
import com.syrino.android.features.hashtags.service.HashtagsServiceImpl
import com.syrino.android.features.search.components.*
import com.syrino.android.features.search.models.*
import com.syrino.android.ui.components.recycler.RecyclerComponent
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.components.text.TextModel
import com.syrino.android.ui.fragments.MBFragment
import com.syrino.android.ui.views.*
import kotlinx.coroutines.launch
import textinput.ClearTextIconDelegate
import textinput.IconClickDelegate

class SearchFragment : MBFragment(R.string.search_title) {
    private val searchBar = SearchBarComponent()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        body.addView(searchBar.createView(body))
        // Tapping the search text runs the same SwitchAction on the bar, with code 25, as tapping
        // a hashtag does further down.
        IconClickDelegate(addText(getString(R.string.search))) { SwitchAction(searchBar, 25).run() }
        // The clear delegate acts on the bar's view, which must be an EditText or the cast throws.
        ClearTextIconDelegate(searchBar.view as EditText, addText(getString(R.string.clear)))
        body.addView(SearchInitialStateHeaderComponent(TextModel(MNString.fromStringRes(R.string.search_initial_header))).createView(body))
        searchBar.onTrigger = MNConsumer(::search)
    }

    private fun search(term: String) {
        // Every child of body from index 3 on is removed, so the views at indices 0 to 2 stay
        // across searches; with 10 children, 7 are removed.
        body.removeViews(3, body.childCount - 3)
        // Uri.encode percent-escapes the term, so "a b&c" becomes "a%20b%26c" and cannot break the
        // query string; all six requests share this suffix.
        val q = "?q=" + Uri.encode(term)
        find<PostData>("/posts$q") {
            // A post's type picks its component; an unknown or null type falls to the simple post
            // component, and an "event" post becomes an event result built from the post's id and
            // title.
            when (it.type) {
                "poll" -> SearchResultPollComponent(SearchResultPollComponent.Model(it))
                "article" -> SearchResultArticleComponent(SearchResultArticleComponent.Model(it))
                "page" -> SearchResultSpacePageComponent(SearchResultSpacePageComponent.Model(it), viewLifecycleOwner)
                "event" -> SearchResultEventComponent(SearchResultEventModel(Event(it.id, it.title)))
                else -> SearchResultSimplePostComponent(SearchResultSimplePostComponent.Model(it))
            }
        }
        find<CommentData>("/comments$q") { SearchResultCommentComponent(SearchResultCommentModel(it)) }
        find<Event>("/events$q") { SearchResultEventPageComponent(SearchResultEventPageComponent.Model(it.id, it.name)) }
        find<FlexSpace>("/spaces$q") {
            // These two views are added before find appends the result's own view, so each space
            // shows its avatar, then its text view, then the result row.
            body.addView(AvatarView(viewContext).also(FlexSpaceViewBinder(it, 1)))
            body.addView(CustomTextView(viewContext).also(FlexSpaceViewBinder(it, 0)))
            SearchResultFlexSpaceComponent(SearchResultFlexSpaceComponent.Model(it))
        }
        find<MemberData>("/users$q") { SearchResultMemberComponent(SearchResultMemberModel(it)) }
        find<SearchResultAppLinkComponent.AppLinkData>("/app_links$q") { SearchResultAppLinkComponent(SearchResultAppLinkComponent.Model(it)) }
        // A tapped tag loses its first character, so "#kotlin" becomes "kotlin", which is put in
        // the bar and searched through the same action as the search text.
        val hashtags = HashtagAdapter { (searchBar.view as EditText).setText(it.drop(1)); SwitchAction(searchBar, 25).run() }
        // The service search starts as the adapter is assigned; its results go to a
        // DispatchingConsumer holding the term, the adapter and code 14.
        body.addView(RecyclerComponent(viewContext).apply { adapter = hashtags.also { HashtagsServiceImpl().search(term, DispatchingConsumer(term, it, 14)) } })
        val tags = GlobalCreationSpacesPageableModel(term)
        // Launched on the view lifecycle scope, so the coroutine is cancelled when the view is
        // destroyed and adds no tags after that.
        viewLifecycleOwner.lifecycleScope.launch {
            TagSearchLoader(tags).load()
            // Each space becomes a tag labelled "#" plus its name, so "design" gives "#design",
            // and a click goes to an ActionClickListener built with that space and code 7.
            tags.spaces.forEach { body.addView(TagComponent(TextModel(MNString.fromString("#" + it.name))).createView(body).apply { setOnClickListener(ActionClickListener(it, 7)) }) }
        }
    }

    /**
     * T is reified so that TypeToken.getParameterized can build the runtime type ListData<T> that
     * the reply is parsed into; each item then becomes a component whose view is appended to body
     * in reply order.
     */
    private inline fun <reified T> find(path: String, crossinline result: (T) -> BaseComponent<*, *>) =
        Api.call(this, "GET", path, null, TypeToken.getParameterized(ListData::class.java, T::class.java).type,
            MNConsumer<ListData<T>> { page -> page.items.forEach { body.addView(result(it).createView(body)) } }, null)

    companion object {
        fun create(spaceId: Long) = SearchFragment().apply { arguments = bundleOf("space_id" to spaceId) }
    }
}
