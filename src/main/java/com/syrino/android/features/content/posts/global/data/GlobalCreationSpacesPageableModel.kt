package com.syrino.android.features.content.posts.global.data

import com.syrino.android.data.models.Tag

/** The spaces a post can be created in, found by [searchTerm] a page at a time; [page] counts the pages loaded. */
class GlobalCreationSpacesPageableModel(var searchTerm: String? = null) {
    var page = 0
    val spaces = mutableListOf<Tag>()
}
