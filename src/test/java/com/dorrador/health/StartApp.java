package com.dorrador.health;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (see README): starts the app as a phone does and prints the screen it lands on.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        Activity screen = AppHost.launchApp();
        Activity next;
        while (screen.isFinishing() && (next = AppHost.follow(screen)) != null) {
            screen = next;
        }
        System.out.println(screen.getClass().getSimpleName() + " shows: " + AppHost.texts(screen));
    }
}
