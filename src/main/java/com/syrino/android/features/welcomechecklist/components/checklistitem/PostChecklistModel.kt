/*
 * Checklist item model for a post card, titled with the post's title.
 */
package com.syrino.android.features.welcomechecklist.components.checklistitem

import com.syrino.android.features.feed.models.PostCard

class PostChecklistModel(val post: PostCard) : ChecklistItemComponent.Model(post.postData.title)
