package com.syrino.android.features.welcomechecklist.components.checklistitem

import com.syrino.android.features.feed.models.PostCard

/** A checklist item that asks to read [post]. */
class PostChecklistModel(val post: PostCard) : ChecklistItemComponent.Model(post.postData.title)
