package com.syrino.android.features.feed.cards.post.course

import java.io.Serializable

/** An item of a course, with the questions of its quiz. */
class CourseItemCard(val title: String = "", val questions: List<String> = emptyList()) : Serializable {
    companion object {
        fun empty() = CourseItemCard()
    }
}
