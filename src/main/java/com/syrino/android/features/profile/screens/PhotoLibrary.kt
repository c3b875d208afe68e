/*
 * A chosen cover photo, held as a URI string.
 */
package com.syrino.android.features.profile.screens

class PhotoLibrary(val uri: String)
