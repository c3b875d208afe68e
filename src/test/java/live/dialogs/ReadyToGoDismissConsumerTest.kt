package live.dialogs

import com.syrino.android.TestApp
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.CommandError
import com.syrino.android.features.live.data.ChimeMeetingData
import com.syrino.android.features.live.views.dialogs.ReadyToGoDialog
import com.syrino.android.features.live.views.fragments.LiveBroadcastFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReadyToGoDismissConsumerTest {
    @Test
    fun showsTheErrorOrOpensTheBroadcast() {
        TestApp.start()
        val ready = { ReadyToGoDialog().also { it.show(); TestApp.idle() } }
        val failed = ready()
        ReadyToGoDismissConsumer(failed, 1).accept(CommandError(503, "The room is not ready"))
        TestApp.idle()
        assertEquals(listOf("The room is not ready", false), listOf(TestApp.dialogMessage(), failed.isAdded))
        FragmentNavigator.handleBackPressed()
        val ok = ready()
        ReadyToGoDismissConsumer(ok, 0).accept(ChimeMeetingData("m-2"))
        TestApp.idle()
        assertEquals(listOf("m-2", false), listOf((FragmentNavigator.currentFragmentNonDialog as LiveBroadcastFragment).meetingId, ok.isAdded))
    }
}
