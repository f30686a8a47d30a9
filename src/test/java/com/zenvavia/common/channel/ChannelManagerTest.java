/*
 * Registers two Screen instances with the static ChannelManager and calls through
 * key(Screen.class), which finds the live registration by class. After onDestroy removes it, key
 * hands back a new DefaultChannelImpl, so calls are dropped instead of failing.
 */
package com.zenvavia.common.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quavovex.channel.ChannelManager;
import com.quavovex.channel.DefaultChannelImpl;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ChannelManagerTest {

    /**
     * Records every operation code it receives and ignores the extra arguments.
     */
    static class Screen implements IChannel {
        final List<Integer> codes = new ArrayList<>();

        @Override
        public void onDo(int operateCode, Object... extraStatus) {
            codes.add(operateCode);
        }
    }

    @Test
    public void deliversToTheLiveInstanceAndIsANoOpOtherwise() {
        Screen first = new Screen();
        Screen second = new Screen();
        ChannelManager.register(first);
        ChannelManager.register(second);
        ChannelManager.key(Screen.class).onDo(2, "x");
        // One instance per class: the later registration replaces the earlier one.
        assertTrue(first.codes.isEmpty());
        assertEquals(2, (int) second.codes.get(0));

        ChannelManager.onDestroy(second);
        assertTrue(ChannelManager.key(Screen.class) instanceof DefaultChannelImpl);
        ChannelManager.key(Screen.class).onDo(3);
        assertEquals(1, second.codes.size());
        // Two key calls give two different default objects, so default channels are not cached.
        assertFalse(ChannelManager.key(Screen.class) == ChannelManager.key(Screen.class));
    }
}
