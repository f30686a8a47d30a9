package com.dorrador.health;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import com.dorrador.health.module.guide.GuideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (see README): starts the app as a phone does and prints each screen it passes,
 * through the first-run guide, to the screen it stays on.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        Activity screen = AppHost.launchApp();
        while (screen != null) {
            System.out.println(screen.getClass().getSimpleName() + " shows: " + AppHost.texts(screen));
            if (screen instanceof GuideActivity) {
                // The guide's button shows on its last page.
                ViewPager pages = screen.findViewById(R.id.vp);
                pages.setCurrentItem(pages.getAdapter().getCount() - 1, false);
                AppHost.clickText(screen, "立即体验");
            }
            screen = screen.isFinishing() ? AppHost.follow(screen) : null;
        }
    }
}
