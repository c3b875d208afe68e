package live.broadcast

import com.syrino.android.app.callbacks.MNAction

/** Runs when a round of a live broadcast's loading messages is over. */
interface RoundCompleteCallback : MNAction
