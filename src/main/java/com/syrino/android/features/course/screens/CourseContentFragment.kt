/*
 * Shows one lesson from a course's list of posts: its title, its coursework and a card to the next
 * lesson. The list, the lesson's index and the space arrive as arguments. Items after the index
 * supply the next quiz and the next plain lesson. A GET on the lesson marks the coursework
 * completed when the server says so.
 */
package com.syrino.android.features.course.screens

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.coursework.actions.CourseworkActionConsumer
import app.coursework.actions.MultiActionConsumer
import com.google.gson.JsonObject
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.network.Api
import com.syrino.android.data.json.CourseContentTinyData
import com.syrino.android.data.json.PostData
import com.syrino.android.features.feed.components.coursework.CourseworkComposite
import com.syrino.android.features.feed.components.coursework.CourseworkCompositeModel
import com.syrino.android.features.feed.models.PostCard
import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.components.text.TextModel
import com.syrino.android.ui.fragments.MBFragment

/** A lesson of the course of the space handed in: its coursework, and a card to go on to the next lesson. */
class CourseContentFragment : MBFragment(R.string.course_title) {
    val space get() = getArgumentSafe("space", FlexSpace.EMPTY)
    val postNavigationCardModel = TextModel(MNString.fromStringRes(R.string.course_next_lesson))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val items = getArgumentSafe(ITEMS, ArrayList<PostData>())
        val index = getArgumentSafe(INDEX, 0)
        // With four items and index 1, later holds items 2 and 3.
        val later = items.drop(index + 1)
        // An index outside the list shows no lesson, but the next-lesson card below is still
        // worked out.
        items.getOrNull(index)?.let { lesson ->
            addText(lesson.title)
            // This is the first later item with a promptType. With later as [quiz C, lesson D],
            // quiz is C and the card below opens D.
            val quiz = later.firstOrNull { it.promptType != null }
            val composite = CourseworkComposite(CourseworkCompositeModel(space, lesson.id, content(quiz), content(later.firstOrNull())))
            // Only a true "completed" marks the composite; a false or missing value leaves it
            // unchanged.
            Api.call(this, "GET", "/posts/${lesson.id}", null, JsonObject::class.java,
                MNConsumer<JsonObject> { if (it["completed"]?.asBoolean == true) composite.markCompleted() }, CourseworkActionConsumer(composite, 4))
            composite.addViews(body)
        }
        later.firstOrNull { it.promptType == null }?.let { next ->
            body.addView(TextComponent(postNavigationCardModel).createView(body).apply {
                setOnClickListener { MultiActionConsumer(this@CourseContentFragment, PostCard(next), 8).accept(postNavigationCardModel) }
            })
        }
    }

    /**
     * A null item gives id 0 and no prompt type.
     */
    private fun content(item: PostData?) = CourseContentTinyData(item?.id ?: 0, item?.promptType)

    companion object {
        private const val ITEMS = "items"
        private const val INDEX = "index"

        fun create(space: FlexSpace, items: ArrayList<PostData>, index: Int) =
            CourseContentFragment().apply { arguments = bundleOf("space" to space, ITEMS to items, INDEX to index) }
    }
}
