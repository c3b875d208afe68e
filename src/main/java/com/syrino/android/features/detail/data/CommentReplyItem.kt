package com.syrino.android.features.detail.data

import com.syrino.android.features.content.shared.data.Comment

/** A reply button's target: a comment's thread, or the post's when the comment is empty. */
class CommentReplyItem(val targetComment: Comment = Comment()) {
    val hasTargetComment get() = targetComment.id != 0L
    val targetCommentId get() = targetComment.id
}
