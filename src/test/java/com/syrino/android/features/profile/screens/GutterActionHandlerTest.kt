/*
 * Runs GutterActionHandler with integer ids and checks what each one does. Most ids return Unit
 * and keep the main screen. 18 opens Settings, 21 and 23 go back from it, and 27 opens personal
 * links. 19 returns cover photo resources, and 24 to 26 change the avatar. Each run idles the main
 * looper, so posted navigation settles before the assertions.
 */
package com.syrino.android.features.profile.screens

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.provider.MediaStore
import com.syrino.android.*
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.navigation.bottom.MainFragment
import com.syrino.android.data.models.User
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class GutterActionHandlerTest : AppTest.Started() {
    private fun run(id: Int): Any? = GutterActionHandler(id).invoke().also { idle() }

    @Test
    fun noOpIdsKeepTheScreen() {
        // distinct collapses the results to one Unit only if every listed id returned Unit.
        assertEquals(listOf(Unit), ((0..17) + listOf(20, 99)).map(::run).distinct())
        assertTrue(FragmentNavigator.currentFragmentNonDialog is MainFragment)
    }

    @Test
    fun opensSettingsOrPersonalLinksAndGoesBack() {
        listOf(21, 23).forEach {
            run(18)
            assertEquals("Settings", title())
            run(it)
            assertTrue(FragmentNavigator.currentFragmentNonDialog is MainFragment)
        }
        run(27)
        assertEquals("Your personal links", title())
    }

    @Test
    fun listsTheCoverPhotosInOrder() {
        // Mapping the resource ids to entry names proves that sixteen cover photos come back,
        // numbered 1 to 16 in order.
        assertEquals((1..16).map { "cover_photo_$it" }, (run(19) as List<*>).map { activity.resources.getResourceEntryName(it as Int) })
    }

    @Test
    fun changesTheAvatarWithTheCameraUnlessSingleSignOnLocksIt() {
        // Without the camera permission, the first call only requests it; after the grant, the
        // second call starts the capture.
        run(26)
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).lastRequestedPermission.requestedPermissions.single())
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        run(26)
        val camera = shadowOf(activity).nextStartedActivity
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        // -1 is Activity.RESULT_OK; the await passes once the uploaded avatar URL ends in .jpg.
        shadowOf(activity).receiveResult(camera, -1, Intent().putExtra("data", Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)))
        await { User.current().avatarUrl?.endsWith(".jpg") == true }
        // Once single sign-on locks the avatar, 24, 25 and 26 each show the same dialog instead of
        // acting; the back press before each clears what the prior step left on top.
        Network.selected = Network(isSSO = true, isSSOAvatarLocked = true)
        listOf(24, 25, 26).forEach {
            FragmentNavigator.handleBackPressed()
            run(it)
            assertEquals("Your profile comes from your organization's sign-in. Change it there.", dialogMessage())
        }
    }
}
