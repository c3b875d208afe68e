package com.syrino.android;

import org.junit.runner.notification.Failure;
import org.junit.runner.notification.RunListener;
import org.junit.runner.notification.RunNotifier;
import org.robolectric.RobolectricTestRunner;

/** Starts the app under Robolectric from the command line and prints the screen (no surefire, no report). */
public final class RunApp {
    public static void main(String[] args) throws Exception {
        RunNotifier notifier = new RunNotifier();
        final Failure[] failure = {null};
        notifier.addListener(new RunListener() {
            @Override public void testFailure(Failure f) { failure[0] = f; }
        });
        new RobolectricTestRunner(AppScreen.class).run(notifier);
        if (failure[0] != null) {
            failure[0].getException().printStackTrace();
            System.exit(1);
        }
        System.exit(0);
    }
}
