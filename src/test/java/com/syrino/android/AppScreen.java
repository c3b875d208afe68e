/*
 * Boots the app in Robolectric against the local API server and waits up to ten seconds for
 * sign-in. It then prints the signed-in user, the network and every visible view of the window as
 * an indented tree. Its single method sets up the activity, prints, then pauses, stops and
 * destroys it.
 */
package com.syrino.android;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.syrino.android.app.managers.AppConfig;
import com.syrino.android.app.models.spaces.api.Network;
import com.syrino.android.contexts.MainActivity;
import com.syrino.android.data.models.User;
import com.syrino.android.stubs.ApiServer;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/** The start: the API server replacement, then the main activity signed in. Not a test (surefire's default includes don't match the name): RunApp runs it in Robolectric's sandbox. */
public class AppScreen {
    @Test
    public void show() {
        // Sends Robolectric's log output to standard out, next to the printed tree.
        org.robolectric.shadows.ShadowLog.stream = System.out;
        AppConfig.setApiBaseUrl(ApiServer.INSTANCE.start());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        long deadline = System.currentTimeMillis() + 10000;
        // Idles the main looper until boot finishes or ten seconds pass. A timeout does not fail
        // the run, so the names and the tree are printed either way.
        while (!activity.getBooted() && System.currentTimeMillis() < deadline) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        System.out.println("Signed in as " + User.Companion.current().getName() + " in " + Network.Companion.current().getName());
        System.out.println("=== " + activity.getClass().getName() + " (" + activity.getTitle() + ") ===");
        dump(activity.getWindow().getDecorView(), 0);
        controller.pause().stop().destroy();
    }

    private static void dump(View v, int depth) {
        // Views that are invisible or gone are skipped, together with their whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        StringBuilder sb = new StringBuilder();
        // Indents two spaces per level of depth.
        for (int i = 0; i < depth; i++) sb.append("  ");
        sb.append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            // An id without a resource entry makes the lookup throw, and its name is then left
            // out.
            try { sb.append(" #").append(v.getResources().getResourceEntryName(v.getId())); } catch (RuntimeException ignored) { }
        }
        if (v instanceof TextView) sb.append(" \"").append(((TextView) v).getText()).append('"');
        // The laid-out width and height in pixels.
        sb.append(" ").append(v.getWidth()).append('x').append(v.getHeight());
        System.out.println(sb);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1);
        }
    }
}
