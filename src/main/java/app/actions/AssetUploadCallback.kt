package app.actions

import com.syrino.android.app.callbacks.MNAction

/** Runs once every upload of a post's assets has finished. */
fun interface AssetUploadCallback : MNAction
