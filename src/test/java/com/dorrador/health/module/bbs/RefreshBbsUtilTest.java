/*
 * Checks, for each forum action, which screen classes RefreshBbsUtil reaches through
 * ChannelManager and which codes each one receives. Before each test, a recording channel goes
 * into ChannelManager's static PRE_MAP under every class name in SCREENS, and each channel records
 * into its own list in got. After each test, those channels are removed again. A test runs one
 * action, expect() compares and empties each screen's list, and expectNothingElse() asserts that
 * no list still holds anything. The last test checks that three mappings from follow status to
 * button picture agree.
 */
package com.dorrador.health.module.bbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dorrador.health.R;
import com.dorrador.health.adapter.BBSFanceMsgAdapter;
import com.dorrador.health.adapter.BBSFollowAndFanceAdapter;
import com.dorrador.health.bean.model.BBSFollowAndFanceBean;
import com.dorrador.health.module.bbs.me.BBSDynamicActivity;
import com.dorrador.health.module.bbs.me.BBSFollowAndFanceActivity;
import com.dorrador.health.module.bbs.message.BBSMessageFragment;
import com.dorrador.health.module.main.MainActivity;
import com.dorrador.health.module.me.MeFragment;
import com.quavovex.channel.ChannelManager;
import com.zenvavia.common.channel.IChannel;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Which screens each forum change refreshes, and with which code: RefreshBbsUtil sends through
 * ChannelManager to the live instance of each screen class. Recorders stand in for the screens.
 */
@RunWith(RobolectricTestRunner.class)
public class RefreshBbsUtilTest {
    /**
     * These class names are the keys the recording channels take in PRE_MAP; a screen left out
     * here gets no recorder, so sends to it would go unchecked.
     */
    private static final Class<?>[] SCREENS = {BBSFragment1.class, BBSActivity.class, MeFragment.class,
            BBSDynamicActivity.class, BBSFollowAndFanceActivity.class, BBSMessageFragment.class, MainActivity.class};
    /**
     * One list per screen; the linked map keeps the SCREENS order, so expectNothingElse reports
     * leftovers in a stable order.
     */
    private final Map<Class<?>, List<Object>> got = new LinkedHashMap<>();

    /**
     * Reads the field by reflection with get(null), which works because it is static; the cast is
     * unchecked, so the map is taken to hold IChannel values keyed by class name.
     */
    @SuppressWarnings("unchecked")
    private static Map<String, IChannel> channels() throws Exception {
        Field f = ChannelManager.class.getDeclaredField("PRE_MAP");
        f.setAccessible(true);
        return (Map<String, IChannel>) f.get(null);
    }

    @Before
    public void record() throws Exception {
        for (Class<?> screen : SCREENS) {
            List<Object> codes = new ArrayList<>();
            got.put(screen, codes);
            // Each send appends its code and then its extras, so code 6 with extra 3 shows up as
            // [6, 3]; the put above gives every test fresh lists.
            channels().put(screen.getName(), (code, extra) -> {
                codes.add(code);
                codes.addAll(Arrays.asList(extra));
            });
        }
    }

    @After
    public void forget() throws Exception {
        // Takes the recorders back out of the shared static map, so they don't stay in it once
        // this test is done.
        for (Class<?> screen : SCREENS) channels().remove(screen.getName());
    }

    /**
     * Asserts the exact values, in order, that reached one screen since its last check, then
     * clears them so later checks see only newer sends; the simple class name labels a failure.
     */
    private void expect(Class<?> screen, Object... codes) {
        assertEquals(screen.getSimpleName(), Arrays.asList(codes), got.get(screen));
        got.get(screen).clear();
    }

    /**
     * Sees only what expect() has not already cleared, so every send must be claimed by an expect
     * call first.
     */
    private void expectNothingElse() {
        for (Map.Entry<Class<?>, List<Object>> e : got.entrySet()) assertTrue(e.getKey().getSimpleName(), e.getValue().isEmpty());
    }

    @Test
    public void publishAndDeleteRefreshHomeMyPageAndMeTab() {
        RefreshBbsUtil.publishToRefresh();
        expect(BBSFragment1.class, 1, 2);
        expect(BBSActivity.class, 3, 4);
        expect(MeFragment.class, 3);
        expectNothingElse();

        // Deleting reaches the same screens as publishing, plus BBSDynamicActivity with 4.
        RefreshBbsUtil.delToRefresh();
        expect(BBSFragment1.class, 1, 2);
        expect(BBSActivity.class, 3, 4);
        expect(MeFragment.class, 3);
        expect(BBSDynamicActivity.class, 4);
        expectNothingElse();
    }

    /**
     * The origin passed chooses the set: HOME1 reaches only the my-page and the Me tab, ME_DETAILS
     * adds the home list and the follow list with 5, and ME_LIST sends nothing.
     */
    @Test
    public void followRefreshesByOrigin() {
        RefreshBbsUtil.followToRefresh(RefreshBbsUtil.HOME1);
        expect(BBSActivity.class, 3);
        expect(MeFragment.class, 3);
        expectNothingElse();

        RefreshBbsUtil.followToRefresh(RefreshBbsUtil.ME_DETAILS);
        expect(BBSFragment1.class, 1, 2);
        expect(BBSActivity.class, 3);
        expect(MeFragment.class, 3);
        expect(BBSFollowAndFanceActivity.class, 5);
        expectNothingElse();

        RefreshBbsUtil.followToRefresh(RefreshBbsUtil.ME_LIST);
        expectNothingElse();
    }

    /**
     * A like refreshes the side it did not come from: HOME2 reaches BBSActivity, ME_LIST reaches
     * BBSFragment1, and ME_DETAILS reaches none.
     */
    @Test
    public void likeRefreshesTheOtherSide() {
        RefreshBbsUtil.thumbsUpToRefresh(RefreshBbsUtil.HOME2);
        expect(BBSActivity.class, 4);
        expectNothingElse();
        RefreshBbsUtil.thumbsUpToRefresh(RefreshBbsUtil.ME_LIST);
        expect(BBSFragment1.class, 1, 2);
        expectNothingElse();
        RefreshBbsUtil.thumbsUpToRefresh(RefreshBbsUtil.ME_DETAILS);
        expectNothingElse();
    }

    @Test
    public void messagesAndPublishPage() {
        // The count passed travels as the extra after code 6.
        RefreshBbsUtil.msgPriceToRefresh(3);
        expect(BBSMessageFragment.class, 6, 3);
        RefreshBbsUtil.msgFanceToRefresh();
        expect(BBSMessageFragment.class, 7);
        RefreshBbsUtil.shieldToRefresh();
        expect(BBSFragment1.class, 2);

        RefreshBbsUtil.toPushlish();
        expect(BBSActivity.class, 9);
        // With a null page the one-argument form sends nothing at all.
        RefreshBbsUtil.toPushlish(null);
        expectNothingElse();
        // A real Robolectric activity, so that its finishing can be observed.
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        RefreshBbsUtil.toPushlish(page);
        assertTrue(page.isFinishing());
        expect(MainActivity.class, 2);
        expect(BBSFragment1.class, 9);
        expectNothingElse();
    }

    @Test
    public void followButtonPictureByFollowState() {
        BBSFanceMsgAdapter fans = new BBSFanceMsgAdapter(R.layout.item_bbs_msg_fance);
        BBSFollowAndFanceAdapter follows = new BBSFollowAndFanceAdapter(R.layout.item_bbs_follow_and_fance);
        // Pairs of follow status and expected picture; status 7, outside 0 to 2, expects the same
        // picture as 0.
        int[][] cases = {{0, R.mipmap.follow}, {1, R.drawable.followed}, {2, R.drawable.mutualfollowed}, {7, R.mipmap.follow}};
        BBSFollowAndFanceBean user = new BBSFollowAndFanceBean();
        // For each status, both adapters and the bean's own getter must give the same picture.
        for (int[] c : cases) {
            assertEquals(c[1], fans.getFollowBtnRes(c[0]));
            assertEquals(c[1], follows.getFollowBtnRes(c[0]));
            user.setStatus(c[0]);
            assertEquals(c[1], user.getBtnRes());
        }
    }
}
