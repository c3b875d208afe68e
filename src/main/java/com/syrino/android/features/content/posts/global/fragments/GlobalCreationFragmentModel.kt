/*
 * Holds a flag for whether a space is being picked; tapping a listed space clears it.
 */
package com.syrino.android.features.content.posts.global.fragments

class GlobalCreationFragmentModel {
    var selectingSpace = false
}
