// Stand-in for the support chat widget's rating card (the vendor's SDK, shrunken by R8): a(card, context)
// opens the messenger on the card's conversation.
package io.intercom.android.sdk.blocks

import android.content.Context
import com.syrino.android.stubs.SupportMessenger

class ConversationRatingCard {
    companion object {
        @JvmStatic
        fun a(card: ConversationRatingCard, context: Context) = SupportMessenger.present()
    }
}
