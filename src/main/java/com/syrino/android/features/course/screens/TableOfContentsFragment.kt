/*
 * Shows a course's table of contents for the space passed in. It adds a progress line, then a
 * placeholder, then fetches the course items. On success it adds a line for the full outline and
 * one line per item; on failure the error goes to a consumer together with the placeholder. A
 * lesson line opens the lesson screen at its index, and a quiz line shows a loading dialog and
 * hands navigation to the space's course feature.
 */
package com.syrino.android.features.course.screens

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import app.actions.CallbackDispatcher
import app.course.toc.TableOfContentsNavigation
import app.coursework.actions.MultiActionConsumer
import app.listeners.ErrorActionConsumer
import com.google.gson.reflect.TypeToken
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.models.spaces.features.api.Course
import com.syrino.android.features.about.screens.FullTableOfContentsPopup
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.network.Api
import com.syrino.android.data.json.CourseContentTinyData
import com.syrino.android.data.json.ListData
import com.syrino.android.data.json.PostData
import com.syrino.android.ui.components.PlaceholderComponent
import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.components.text.TextModel
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.fragments.MBFragment
import ui.actions.BoundAction

/** A course's table of contents, its parts one under the other; [isSeen] once the member has seen it. */
class TableOfContentsFragment : MBFragment(R.string.course_title) {
    /**
     * Fails if the arguments are missing or hold no space; create sets them.
     */
    val space get() = requireArguments().getSerializable(SPACE) as FlexSpace
    var isLoaded = false
    var isSeen = false
    var loadFailed = false
        private set

    fun addBodyComponent(component: BaseComponent<*, *>) = body.addView(component.createView(body))

    /** The course's items, when it has a space: a lesson opens its screen, a quiz once the server has it. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments nothing is shown, so space is never read.
        arguments ?: return
        // contents joins body before the placeholder, so lines added later in the callback appear
        // above it.
        val contents = LinearLayout(viewContext).apply { orientation = LinearLayout.VERTICAL }.also(body::addView)
        fun line(text: String, onClick: () -> Unit) = contents.addView(TextView(viewContext).apply { this.text = text; setOnClickListener { onClick() } })
        line(getString(R.string.course_progress)) { TableOfContentsComposeFragment().also { it.arguments = bundleOf(SPACE to space) }.show() }
        val placeholder = PlaceholderComponent().also(::addBodyComponent)
        // The TypeToken keeps ListData's element type, which a plain class literal would lose.
        Api.call(this, "GET", "/spaces/${space.id}/course_items", null, object : TypeToken<ListData<PostData>>() {}.type, MNConsumer<ListData<PostData>> { page ->
            BoundAction(this, MNAction { BoundAction(this, placeholder, 21).run() }, 22).run()
            line(getString(R.string.table_of_contents, space.name)) { FullTableOfContentsPopup().apply { arguments = bundleOf("course" to Course(space.name, page.items.map { it.title })) }.show() }
            page.items.forEachIndexed { index, item ->
                val content = CourseContentTinyData(item.id, item.promptType)
                line(item.title) {
                    if (item.promptType == null) {
                        // The list is copied into an ArrayList because create takes one, and the
                        // index points the lesson screen at this item.
                        CourseContentFragment.create(space, ArrayList(page.items), index).show()
                        TableOfContentsNavigation(content, 0).run()
                    } else {
                        LoadingDialog.showDark()
                        // Navigation to a quiz is left to the space's course feature, which
                        // receives the item's id and prompt type.
                        space.courseFeature.handleCourseworkNavigation(item.id, item.promptType, TableOfContentsNavigation(content, 1),
                            ErrorActionConsumer(7, CallbackDispatcher(18)))
                    }
                }
            }
        }, MultiActionConsumer(this, placeholder, 10))
    }

    /**
     * Removes the component's current view; addBodyComponent is the matching add.
     */
    fun removeBodyComponent(component: BaseComponent<*, *>) = body.removeView(component.view)

    fun createBodyComponent() = TextComponent(TextModel(MNString.fromString(space.name)))

    fun buildErrorComponent() = TextComponent(TextModel(MNString.fromStringRes(R.string.course_load_failed)))

    fun setLoadFailed(failed: Boolean) {
        loadFailed = failed
    }

    fun showContent(show: Boolean) {
        // Uses GONE rather than INVISIBLE, so a hidden body takes up no space.
        body.visibility = if (show) View.VISIBLE else View.GONE
    }

    companion object {
        private const val SPACE = "space"

        fun create(space: FlexSpace) = TableOfContentsFragment().apply { arguments = bundleOf(SPACE to space) }
    }
}
