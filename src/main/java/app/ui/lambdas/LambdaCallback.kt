package app.ui.lambdas

import com.syrino.android.app.callbacks.MNAction

/** Runs once a view's change is done. */
fun interface LambdaCallback : MNAction
