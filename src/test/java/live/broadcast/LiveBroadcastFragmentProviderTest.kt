package live.broadcast

import android.widget.TextView
import com.syrino.android.TestApp
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.live.data.ChimeMeetingData
import com.syrino.android.features.live.views.fragments.LiveBroadcastFragment
import java.io.Serializable
import java.util.concurrent.TimeUnit.MILLISECONDS
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class LiveBroadcastFragmentProviderTest {
    @Test
    fun loadsGoesLiveResetsTheSpeakerAndDismisses() {
        TestApp.start()
        var dismissed = 0
        val live = TestApp.show(LiveBroadcastFragment.create(ChimeMeetingData("m-1")).apply {
            requireArguments().putSerializable("on_dismiss", object : MNAction, Serializable { override fun runThrows() { dismissed++ } })
        })
        val shown = (0..3).map { step ->
            ShadowLooper.idleMainLooper(if (step == 0) 0L else 1500L, MILLISECONDS)
            (live.loadingComponent.rootView as TextView).text.toString()
        }
        assertEquals(listOf("Setting up your camera", "Connecting to the room", "Going live", "Going live"), shown)
        ShadowLooper.idleMainLooper(500, MILLISECONDS)
        assertEquals(listOf("You are live", true), listOf(TestApp.toast(), live.isBroadcasting))
        live.speakerAdapter!!.setActiveSpeaker("Ann Lee")
        LiveBroadcastFragmentProvider(live, 0)()
        assertEquals(listOf("Ann Lee"), live.speakerAdapter!!.rows)
        live.dismissAction().run()
        TestApp.idle()
        assertEquals(listOf(false, 1), listOf(live.isAdded, dismissed))
    }
}
