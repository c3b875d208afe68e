package com.syrino.android.extensions

import android.content.ContentResolver
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

/** The size in bytes of the file this points to, or 0 when it is not known. */
fun Uri.targetFileSize(resolver: ContentResolver) = if (scheme == ContentResolver.SCHEME_FILE) File(path!!).length()
    else resolver.query(this, arrayOf(OpenableColumns.SIZE), null, null, null)?.use { if (it.moveToFirst()) it.getLong(0) else 0L } ?: 0L
