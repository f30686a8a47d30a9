package com.dorrador.health.module.bbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.dorrador.health.AppHost;
import com.dorrador.health.R;
import com.dorrador.health.adapter.BBSTweetAdapter;
import com.dorrador.health.bean.model.BodyMessageModel;
import com.dorrador.health.bean.response.BBSFollowBean;
import com.dorrador.health.bean.response.UserBean;
import com.dorrador.health.module.bbs.me.BBSDynamicActivity;
import com.dorrador.health.module.bbs.me.BBSFollowAndFanceActivity;
import com.dorrador.health.module.bbs.me.BBSMeActivity;
import com.dorrador.health.module.bbs.me.BBSMeFragment;
import com.dorrador.health.module.bbs.message.MessageActivity;
import com.dorrador.health.module.bbs.publish.PublishTweetActivity;
import com.dorrador.health.module.bbs.publish.PublishWeightInfoActivity;
import com.dorrador.health.module.mine.MeBackend;
import com.dorrador.health.util.UserUtils;
import com.zenvavia.common.widget.TitleView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The forum jobs between two users (A posts, B reads) against the backend stand-in, through the
 * forum screens: browse and page the lists, like, delete, publish with a picture or with weight
 * info, follow from a user page, the follow lists and the like and new-follower messages.
 */
@RunWith(RobolectricTestRunner.class)
public class ForumJobsTest {
    private MeBackend backend;
    private UserBean a;
    private UserBean b;

    @Before
    public void start() {
        MeBackend.assumeDataBinding();
        backend = new MeBackend();
        a = backend.login("13911130001", "123456");
        b = backend.login("13911130002", "123456");
    }

    @After
    public void stop() {
        if (backend != null) backend.stop();
    }

    private static void signIn(UserBean user) {
        UserUtils.saveUserToSp(user);
    }

    private void post(UserBean user, String content) {
        signIn(user);
        backend.call("comm/issue", "content", content, "pictures", new ArrayList<String>());
    }

    /** The 推荐 (type 3) or 关注 (type 2) page of the forum home. */
    private static BBSFollowFragment1 homePage(BBSActivity bbs, int type) {
        for (Fragment f : bbs.getSupportFragmentManager().getFragments()) {
            if (f instanceof BBSFragment1) {
                for (Fragment page : f.getChildFragmentManager().getFragments()) {
                    if (page instanceof BBSFollowFragment1 && page.getArguments().getInt("parm1") == type) {
                        return (BBSFollowFragment1) page;
                    }
                }
            }
        }
        throw new AssertionError("no forum page " + type);
    }

    private static RecyclerView list(Fragment page, int id) {
        return page.getView().findViewById(id);
    }

    private static List<BBSFollowBean> rows(RecyclerView rv) {
        return ((BBSTweetAdapter) rv.getAdapter()).getData();
    }

    private static View child(RecyclerView rv, int position, int id) {
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** A finger tap on a row's child, as the home list's touch listener sees it. */
    private static void tap(RecyclerView rv, int position, int id) {
        View child = child(rv, position, id);
        int[] list = new int[2];
        int[] view = new int[2];
        rv.getLocationInWindow(list);
        child.getLocationInWindow(view);
        float x = view[0] - list[0] + child.getWidth() / 2f;
        float y = view[1] - list[1] + child.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y, 0));
        AppHost.idle();
    }

    private static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_dialog_right).performClick();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        AppHost.idle();
        return activity;
    }

    private static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    @Test
    public void browsePageLikeAndDeleteWithMessage() {
        for (int i = 1; i <= 21; i++) post(a, "动态" + i);
        signIn(b);
        BBSActivity bbs = open(BBSActivity.class, intent(BBSActivity.class));
        BBSFollowFragment1 recommended = homePage(bbs, 3);
        RecyclerView rv = list(recommended, R.id.rv_bbs_follow);
        MeBackend.waitFor(() -> rows(rv).size() == 20);
        assertEquals("动态21", rows(rv).get(0).getContent());
        recommended.onLoadMoreRequested();
        MeBackend.waitFor(() -> rows(rv).size() == 21);
        assertEquals(21, rows(rv).size());

        tap(rv, 0, R.id.siv_getRes);
        MeBackend.waitFor(() -> rows(rv).get(0).getIsLike() == 1);
        assertEquals("1", rows(rv).get(0).getLikeNum());

        // A gets the like as a message, then deletes the post from "my posts"
        signIn(a);
        MessageActivity messages = open(MessageActivity.class, intent(MessageActivity.class).putExtra("page", 2));
        MeBackend.waitFor(() -> AppHost.texts(messages).contains(b.getNickName()));
        assertTrue(AppHost.texts(messages).contains(b.getNickName()));

        BBSDynamicActivity mine = open(BBSDynamicActivity.class, intent(BBSDynamicActivity.class));
        RecyclerView myRv = mine.findViewById(R.id.rv);
        MeBackend.waitFor(() -> rows(myRv).size() == 10);
        assertEquals("1", rows(myRv).get(0).getLikeNum());
        child(myRv, 0, R.id.btn_del).performClick();
        confirm();
        MeBackend.waitFor(() -> "动态20".equals(rows(myRv).get(0).getContent()));
        assertEquals("动态20", rows(myRv).get(0).getContent());
        // RefreshBbsUtil also reloads the forum home lists
        MeBackend.waitFor(() -> "动态20".equals(rows(rv).get(0).getContent()));
        assertEquals("动态20", rows(rv).get(0).getContent());
    }

    @Test
    public void publishTextAndPictureShowsInListsAndMyPosts() throws Exception {
        signIn(a);
        BBSActivity bbs = open(BBSActivity.class, intent(BBSActivity.class));
        bbs.findViewById(R.id.rb_bbs_post).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_publish_tweet).performClick();
        PublishTweetActivity publish = (PublishTweetActivity) AppHost.follow(bbs);

        ((EditText) publish.findViewById(R.id.ed)).setText("晒晒午餐");
        RecyclerView grid = publish.findViewById(R.id.rv_images);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent picker = shadowOf(publish).getNextStartedActivityForResult().intent;
        File photo = File.createTempFile("meal", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> chosen = new ArrayList<>(Collections.singletonList(photo.getPath()));
        shadowOf(publish).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", chosen));
        ((TitleView) publish.findViewById(R.id.tittleView)).getBinding().tvMenuLeft.performClick();
        MeBackend.waitFor(publish::isFinishing);
        assertTrue(publish.isFinishing());

        RecyclerView home = list(homePage(bbs, 3), R.id.rv_bbs_follow);
        MeBackend.waitFor(() -> rows(home).size() == 1);
        BBSFollowBean posted = rows(home).get(0);
        assertEquals("晒晒午餐", posted.getContent());
        assertEquals(1, posted.getPictures().size());
        assertTrue(posted.getPictures().get(0).startsWith(backend.server.baseUrl() + "/files/"));

        BBSMeFragment me = null;
        for (Fragment f : bbs.getSupportFragmentManager().getFragments()) {
            if (f instanceof BBSMeFragment) me = (BBSMeFragment) f;
        }
        RecyclerView myPosts = list(me, R.id.rv);
        MeBackend.waitFor(() -> rows(myPosts).size() == 1);
        assertEquals("晒晒午餐", rows(myPosts).get(0).getContent());
    }

    @Test
    public void publishWeightInfo() {
        signIn(a);
        long threeDaysAgo = System.currentTimeMillis() - 3 * 86400000L;
        backend.call("user/body/saveReport", "id", a.getId(), "weight", "70", "bmi", "24.2", "timestamp", threeDaysAgo);
        UserUtils.bindBleDataToUser(new BodyMessageModel("", "1", "170", "1990-01-01", "68", "", "23.5", "20", "55",
                "1500", "5", "3", "50", "18", String.valueOf(System.currentTimeMillis())));

        PublishWeightInfoActivity publish = open(PublishWeightInfoActivity.class, intent(PublishWeightInfoActivity.class));
        MeBackend.waitFor(() -> publish.findViewById(R.id.ll_no_weight).getVisibility() == View.GONE);
        assertTrue(AppHost.texts(publish).contains("第3天"));
        assertTrue(AppHost.texts(publish).contains("已减重：2.0 kg"));
        ((EditText) publish.findViewById(R.id.et_content)).setText("三天瘦了两公斤");
        ((TitleView) publish.findViewById(R.id.title)).getBinding().tvMenuLeft.performClick();
        MeBackend.waitFor(publish::isFinishing);
        assertTrue(publish.isFinishing());

        signIn(b);
        BBSActivity bbs = open(BBSActivity.class, intent(BBSActivity.class));
        RecyclerView rv = list(homePage(bbs, 3), R.id.rv_bbs_follow);
        MeBackend.waitFor(() -> rows(rv).size() == 1);
        assertEquals(1, rows(rv).get(0).getItemType());
        assertEquals("三天瘦了两公斤", rows(rv).get(0).getContent());
        assertEquals("70", rows(rv).get(0).originalWeight.weight);
    }

    @Test
    public void followFromUserPageListsAndNewFollowerMessage() {
        post(a, "早安");
        signIn(b);
        BBSActivity bbs = open(BBSActivity.class, intent(BBSActivity.class));
        RecyclerView rv = list(homePage(bbs, 3), R.id.rv_bbs_follow);
        MeBackend.waitFor(() -> rows(rv).size() == 1);
        child(rv, 0, R.id.siv_headPic).performClick();
        BBSMeActivity page = (BBSMeActivity) AppHost.follow(bbs);
        Button follow = page.findViewById(R.id.btn_follow);
        MeBackend.waitFor(() -> "关注".contentEquals(follow.getText()));
        assertTrue(AppHost.texts(page).contains(a.getNickName()));
        follow.performClick();
        confirm();
        MeBackend.waitFor(() -> "已关注".contentEquals(follow.getText()));
        assertEquals("已关注", follow.getText().toString());

        // the 关注 list of the forum home now has A's post
        RecyclerView following = list(homePage(bbs, 2), R.id.rv_bbs_follow);
        homePage(bbs, 2).onRefresh();
        MeBackend.waitFor(() -> rows(following).size() == 1);
        assertEquals("早安", rows(following).get(0).getContent());

        BBSFollowAndFanceActivity mine = open(BBSFollowAndFanceActivity.class,
                intent(BBSFollowAndFanceActivity.class).putExtra("parm1", true));
        MeBackend.waitFor(() -> AppHost.texts(mine).contains(a.getNickName()));
        assertTrue(AppHost.texts(mine).contains(a.getNickName()));

        // A: B is a new follower and in the followers list
        signIn(a);
        MessageActivity messages = open(MessageActivity.class, intent(MessageActivity.class).putExtra("page", 1));
        MeBackend.waitFor(() -> AppHost.texts(messages).contains(b.getNickName()));
        assertTrue(AppHost.texts(messages).contains(b.getNickName()));
        BBSFollowAndFanceActivity fans = open(BBSFollowAndFanceActivity.class,
                intent(BBSFollowAndFanceActivity.class).putExtra("parm1", false));
        MeBackend.waitFor(() -> AppHost.texts(fans).contains(b.getNickName()));
        assertTrue(AppHost.texts(fans).contains(b.getNickName()));

        // B unfollows from A's page
        signIn(b);
        follow.performClick();
        confirm();
        MeBackend.waitFor(() -> "关注".contentEquals(follow.getText()));
        assertEquals("关注", follow.getText().toString());
        assertTrue(((List<?>) ((java.util.Map<?, ?>) backend.call("follow/getlist", "status", 1).data).get("dataList")).isEmpty());
    }
}
