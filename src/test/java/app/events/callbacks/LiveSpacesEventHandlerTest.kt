/*
 * Sending GlobalLiveSpacesEvent on the app's event bus reloads the live spaces at the top of the
 * events screen. A space stored after the screen opened then appears as the second line of the
 * first body text.
 */
package app.events.callbacks

import com.syrino.android.*
import com.syrino.android.contexts.MBApplication
import com.syrino.android.features.live.api.GlobalLiveSpacesEvent
import org.junit.Test

class LiveSpacesEventHandlerTest : AppTest() {
    @Test
    fun liveRoomsReloadWhenTheyChange() {
        openEvents()
        store("/networks/10/live_spaces", mapOf("name" to "Lathe live"))
        MBApplication.eventBus.send(GlobalLiveSpacesEvent(), MBApplication.scope)
        await("live rooms") { bodyTexts()[0] == "Live now: Friday build stream\nLive now: Lathe live" }
    }
}
