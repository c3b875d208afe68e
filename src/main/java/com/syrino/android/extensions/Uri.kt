package com.syrino.android.extensions

import android.content.ContentResolver
import android.net.Uri

/** The size in bytes of the file this points to, or 0 when it can't be opened. */
fun Uri.targetFileSize(resolver: ContentResolver) = resolver.openFileDescriptor(this, "r")?.use { it.statSize } ?: 0L
