/*
 * Follows the first start through one chain of activities, each reached with AppHost.follow from
 * the intent the previous one started. Only the login reply is asynchronous and needs
 * AppHost.waitFor. The tab loop then checks, for every tab, both the pager index and that the
 * matching fragment is resumed and has a view, before ChannelManager codes move the pager
 * directly.
 */
package com.dorrador.health.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.EditText;

import com.dorrador.health.AppHost;
import com.dorrador.health.R;
import com.dorrador.health.module.bbs.FoundFragment;
import com.dorrador.health.module.guide.GuideActivity;
import com.dorrador.health.module.home.HomeFragment;
import com.dorrador.health.module.login.LoginActivity;
import com.dorrador.health.module.me.MeFragment;
import com.dorrador.health.module.scale.ScaleFragment;
import com.dorrador.health.widgets.HorizontalScrollViewPager;
import com.quavovex.channel.ChannelManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: launcher → guide on the first run → login screen; a login against the
 * backend stand-in opens MainActivity, whose four tabs each open, and channel codes 1 and 2 switch
 * tabs. The guide's button shows on its last page only; a second start skips the guide.
 */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

    @Test
    public void launcherGuideLoginMainAndTabs() {
        AppHost.backend();
        AppHost.call("user/reg", "account", "13800000041", "passWord", "123456");

        Activity welcome = AppHost.launchApp();
        assertTrue(welcome.isFinishing());
        Activity guide = AppHost.follow(welcome);
        assertTrue(guide instanceof GuideActivity);
        // clickText reports false because the button text cannot be clicked on the guide's first
        // page.
        assertFalse(AppHost.clickText(guide, "立即体验"));
        ViewPager pager = guide.findViewById(R.id.vp);
        // Index 2 is the guide's last page; false skips the scroll animation.
        pager.setCurrentItem(2, false);
        assertTrue(AppHost.clickText(guide, "立即体验"));
        Activity login = AppHost.follow(guide);
        assertTrue(login instanceof LoginActivity);
        // A second launch lands on login directly because the guide has now been passed; the first
        // login screen is kept for the login below.
        assertTrue(AppHost.follow(AppHost.launchApp()) instanceof LoginActivity);

        ((EditText) login.findViewById(R.id.et_login_phone)).setText("13800000041");
        ((EditText) login.findViewById(R.id.et_login_password)).setText("123456");
        AppHost.clickText(login, "登录");
        AppHost.waitFor(login::isFinishing);
        MainActivity main = (MainActivity) AppHost.follow(login);
        HorizontalScrollViewPager tabs = main.findViewById(R.id.vp_home);

        Class<?>[] pages = {HomeFragment.class, ScaleFragment.class, FoundFragment.class, MeFragment.class};
        String[] names = {"首页", "体脂秤", "发现", "我的"};
        // Going from last to first makes each click move the pager away from the page the previous
        // click chose, and the home tab is checked by a click rather than taken from the start-up
        // state.
        for (int i = pages.length - 1; i >= 0; i--) {
            assertTrue(AppHost.clickText(main, names[i]));
            assertEquals(i, tabs.getCurrentItem());
            // The fragment is found by type among the manager's fragments, and get() fails the
            // test if none of that type exists.
            Fragment page = main.getSupportFragmentManager().getFragments().stream()
                    .filter(pages[i]::isInstance).findFirst().get();
            assertTrue(names[i], page.isResumed() && page.getView() != null);
        }
        // After the loop left index 0 selected, codes 1 and 2 select pager indices 1 and 2.
        ChannelManager.key(MainActivity.class).onDo(1);
        assertEquals(1, tabs.getCurrentItem());
        ChannelManager.key(MainActivity.class).onDo(2);
        assertEquals(2, tabs.getCurrentItem());
    }
}
