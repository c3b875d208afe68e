package com.syrino.android.presenters.utils

import android.os.Environment

object OsUtil {
    /** Whether the shared Downloads folder is there, made when it is missing. */
    @JvmStatic
    fun checkDownloadsDirectory() = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).run { isDirectory || mkdirs() }
}
