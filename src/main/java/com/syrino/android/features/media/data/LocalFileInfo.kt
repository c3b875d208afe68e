package com.syrino.android.features.media.data

import android.net.Uri

/** A file picked on the device. */
class LocalFileInfo(val uri: Uri?, val isImage: Boolean)
