/*
 * Checks that a message category row's tap starts an activity only when the row was built with a
 * destination class. A null class starts nothing. The test also checks that the title passed to
 * the constructor is returned by getTitle.
 */
package com.dorrador.health.module.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A message category row opens its screen; a row without one does nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageModelTest {

    /**
     * A bare Activity, used only as the destination class whose name the started intent must
     * carry.
     */
    public static class Target extends Activity {
    }

    @Test
    public void tapOpensTheRowsScreenOnlyWhenItHasOne() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The row view is built on host, and each started intent is read from host's shadow
        // afterwards.
        View row = new View(host);

        // With a null class, onDo must start nothing, so host has no started activity queued.
        new MessageModel(null, "系统消息", "暂无系统消息", null).onDo(row);
        assertNull(shadowOf(host).getNextStartedActivity());

        MessageModel notices = new MessageModel(null, "公告", "暂无公告", Target.class);
        notices.onDo(row);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(Target.class.getName(), started.getComponent().getClassName());
        assertEquals("公告", notices.getTitle());
    }
}
