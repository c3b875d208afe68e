package com.syrino.android.features.detail.comments.components

import com.syrino.android.ui.components.todo.base.PlainComponent

class CommentReplyComponent : PlainComponent()
