/*
 * Component model that wraps one CommentData for a comment search result.
 */
package com.syrino.android.features.search.models

import com.syrino.android.data.json.CommentData
import com.syrino.android.ui.components.todo.base.BaseComponentModel

class SearchResultCommentModel(val commentData: CommentData) : BaseComponentModel()
