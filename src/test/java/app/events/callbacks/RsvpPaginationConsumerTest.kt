/*
 * Checks that RsvpPaginationConsumer loads another page of members for an RSVP card. While the
 * page loads, it marks the link busy with a spinner alignment that follows the kind, then clears
 * the busy flag when the page arrives and replaces the member list.
 */
package app.events.callbacks

import com.syrino.android.*
import com.syrino.android.features.events.screens.RsvpMembersList
import com.syrino.android.ui.components.LinkModel
import org.junit.Assert.*
import org.junit.Test

class RsvpPaginationConsumerTest : AppTest.Started() {
    @Test
    fun pagesToTheNextAndPreviousDateWithASpinner() {
        val list = RsvpMembersList(RsvpMembersList.Card(70))
        val link = LinkModel()
        mapOf(1 to "Ann Lee", 0 to "Cleo Park").forEach { (kind, member) ->
            RsvpPaginationConsumer(link, list, kind).accept(Unit)
            // Kind 1 expects alignment style 2 and kind 0 expects style 0, so the style is twice
            // the kind.
            assertTrue(link.isBusy && link.spinnerAlignmentStyle == 2 * kind)
            await("page") { !link.isBusy }
            // Each page holds exactly one member, and the list is replaced rather than extended,
            // since the second check expects a single name again.
            assertEquals(listOf(member), list.members)
        }
    }
}
