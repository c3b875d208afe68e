/*
 * True if the public Downloads folder exists or could be created.
 */
package com.syrino.android.presenters.utils

import android.os.Environment

object OsUtil {
    @JvmStatic
    fun checkDownloadsDirectory() = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).run { isDirectory || mkdirs() }
}
