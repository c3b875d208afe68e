/*
 * Loads space 20 from the stub API, then applies FlexSpaceViewBinder to a view as the function
 * passed to also. Case 0 fills a CustomTextView with the space's subtitle. Case 1 gives an
 * AvatarView a square shape and the space's image URL.
 */
package app.search.ui

import com.syrino.android.*
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.network.Api
import com.syrino.android.ui.compose.components.avatar.single.SingleAvatarShape
import com.syrino.android.ui.views.*
import org.junit.*
import org.junit.Assert.*

class FlexSpaceViewBinderTest : AppTest.Started() {
    @Test
    fun aSpaceShowsItsSubtitleAndSquareAvatar() {
        var space: FlexSpace? = null
        // The result reaches the consumer, not a return value, so the test waits for it before
        // binding.
        Api.call(null, "GET", "/spaces/20", null, FlexSpace::class.java, MNConsumer<FlexSpace> { space = it }, null)
        await("space") { space != null }
        val subtitle = CustomTextView(activity).also(FlexSpaceViewBinder(space!!, 0))
        assertEquals("Joints, finishes and tools", subtitle.text.toString())
        val avatar = AvatarView(activity).also(FlexSpaceViewBinder(space!!, 1))
        assertEquals(SingleAvatarShape.SQUARE to "https://cdn.syrino.test/spaces/20.png", avatar.shape to avatar.avatarUrl)
    }
}
