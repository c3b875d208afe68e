package com.syrino.android.features.content.posts.global.fragments

class GlobalCreationFragmentModel {
    /** Whether the user is picking the space to post in. */
    var selectingSpace = false
}
