/*
 * Shows a single line of text about going live in the named space. startForCaster launches the
 * activity from the main activity, passing the space's name as an extra.
 */
package com.syrino.android.features.live.context

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.syrino.android.R
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.contexts.MBApplication

/** Going live in a space's room. */
class LiveBroadcastActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the extra, getStringExtra returns null and the format inserts "null".
        setContentView(TextView(this).apply { text = getString(R.string.live_going_live, intent.getStringExtra(SPACE)) })
    }

    companion object {
        private const val SPACE = "space"

        fun startForCaster(space: OwnableSpace) = MBApplication.mainActivity.run {
            // Only the space's name is passed, not the space object.
            startActivity(Intent(this, LiveBroadcastActivity::class.java).putExtra(SPACE, space.name))
        }
    }
}
