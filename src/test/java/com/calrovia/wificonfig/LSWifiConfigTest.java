/*
 * Checks how the static handler turns an integer result into an LSWifiConfigCode and passes it to
 * the shared instance's delegate.
 */
package com.calrovia.wificonfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class LSWifiConfigTest {
    private final List<LSWifiConfigCode> codes = new ArrayList<>();

    @Before
    public void setUp() {
        // The delegate must receive the shared instance itself, and it appends each code to this
        // test's list.
        LSWifiConfig.shared().setDelegate((config, code) -> {
            assertSame(LSWifiConfig.shared(), config);
            codes.add(code);
        });
    }

    @After
    public void tearDown() {
        // The shared instance outlives the test, so its delegate is cleared here; otherwise a
        // later test could write into this test's list.
        LSWifiConfig.shared().stopConfig();
        LSWifiConfig.shared().setDelegate(null);
    }

    @Test
    public void handlerMapsZeroToSuccessOneToTimeOutAndTheRestToError() {
        LSWifiConfig.handler(0);
        LSWifiConfig.handler(1);
        LSWifiConfig.handler(2);
        LSWifiConfig.handler(-1);
        // Codes are counted right after the calls with no waiting, so each code must reach the
        // delegate before handler returns.
        assertEquals(4, codes.size());
        assertEquals(LSWifiConfigCode.Success, codes.get(0));
        assertEquals(LSWifiConfigCode.TimeOut, codes.get(1));
        assertEquals(LSWifiConfigCode.Error, codes.get(2));
        assertEquals(LSWifiConfigCode.Error, codes.get(3));
    }

    @Test
    public void withoutADelegateTheCodeIsDropped() {
        // With no delegate, the call must neither throw nor record anything.
        LSWifiConfig.shared().setDelegate(null);
        LSWifiConfig.handler(0);
        assertEquals(0, codes.size());
    }
}
