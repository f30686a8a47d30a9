package com.dorrador.health.module.bbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrador.health.AppHost;
import com.dorrador.health.R;
import com.dorrador.health.adapter.BBSTweetAdapter;
import com.dorrador.health.bean.model.BodyMessageModel;
import com.dorrador.health.bean.response.BBSFollowBean;
import com.dorrador.health.bean.response.UserBean;
import com.dorrador.health.module.bbs.me.BBSMeActivity;
import com.dorrador.health.module.bbs.me.BBSMeFragment;
import com.dorrador.health.module.bbs.message.BBSMessageFanceFragment;
import com.dorrador.health.module.bbs.message.BBSMessagePriceFragment;
import com.dorrador.health.util.UserUtils;
import com.zenvavia.common.utils.SPUtil;
import com.zenvavia.common.widget.TitleView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The forum jobs from the app's start, between two users against the backend stand-in: the home
 * tab's 社区 entry and the Me tab's 动态, 关注, 粉丝, 新粉丝 and 赞 entries lead to the screens.
 */
@RunWith(RobolectricTestRunner.class)
public class ForumJobsTest {

    @Before
    public void start() {
        // A fresh application starts each test, and backend() then gives it a new server and
        // points the app's requests at it, before any login call.
        AppHost.backend();
    }

    /** Starts the app (guide seen before) with the user signed in, landing on MainActivity. */
    private static Activity startAs(UserBean user) {
        // Both values are written before the launch so that the start screens already see them.
        SPUtil.put("isGuide", false);
        UserUtils.saveUserToSp(user);
        return AppHost.launchAppSettled();
    }

    private static void post(String content) {
        // call sends the request as the user stored by the last login or signIn, so the post
        // belongs to whoever signed in last; an empty picture list makes it a text-only post.
        AppHost.call("comm/issue", "content", content, "pictures", new ArrayList<String>());
    }

    /** The home tab's 社区 entry. */
    private static BBSActivity forum(Activity main) {
        // clickText returns false when no shown view has this text; asserting it makes a missing
        // entry fail here rather than as a null from follow.
        assertTrue(AppHost.clickText(main, "社区"));
        return (BBSActivity) AppHost.follow(main);
    }

    /** An entry of the Me tab, and the screen it opens. */
    private static Activity meEntry(Activity main, int entry) {
        // The Me tab is selected first, as a person would select it, before its entry is tapped;
        // follow then launches the screen that the entry started.
        main.findViewById(R.id.rb_me).performClick();
        main.findViewById(entry).performClick();
        return AppHost.follow(main);
    }

    /** The 推荐 (type 3) or 关注 (type 2) list of the forum home. */
    private static RecyclerView homeList(BBSActivity bbs, int type) {
        // The forum home fragment holds one child fragment per page. A page is matched by the int
        // parm1 in its arguments, and its list is the rv_bbs_follow view inside it.
        for (Fragment p : AppHost.fragment(bbs, BBSFragment1.class).getChildFragmentManager().getFragments()) {
            if (p.getArguments().getInt("parm1") == type) return p.getView().findViewById(R.id.rv_bbs_follow);
        }
        throw new AssertionError("no forum page " + type);
    }

    /** The list's spinner shows until its page has come back. */
    private static boolean refreshing(RecyclerView rv) {
        // Works because each home page's list sits directly inside a SwipeRefreshLayout.
        return ((SwipeRefreshLayout) rv.getParent()).isRefreshing();
    }

    private static List<BBSFollowBean> rows(RecyclerView rv) {
        return ((BBSTweetAdapter) rv.getAdapter()).getData();
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, so callers
     * scroll the row into view and idle before they use it.
     */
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
        // Window positions are turned into the list's own coordinates at the child's centre; for
        // example, a list at window x 20 and a child at x 300 that is 100 wide gives x = 300 - 20
        // + 50 = 330.
        float x = view[0] - list[0] + child.getWidth() / 2f;
        float y = view[1] - list[1] + child.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A DOWN followed 20 ms later by an UP at the same point reads as a short tap, not a drag
        // or a long press.
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y, 0));
        AppHost.idle();
    }

    private static void confirm() {
        // Presses the right-hand button of the dialog shown last, which these tests use to confirm
        // a delete or a follow.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_right).performClick();
        AppHost.idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static List<?> data(RecyclerView rv) {
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
    }

    private static List<?> following() {
        // Asked as the user stored at the time; each entry of dataList is a map, and the last test
        // reads its Id.
        return (List<?>) ((Map<?, ?>) AppHost.call("follow/getlist", "status", 1).data).get("dataList");
    }

    @Test
    public void browseLoadMoreLikeAndDeleteOwnPost() {
        UserBean a = AppHost.login("13911130001", "123456");
        // Twenty-one posts are one more than a first page of 20, so the 关注 list has more left to
        // load.
        for (int i = 1; i <= 21; i++) post("动态" + i);
        UserBean b = AppHost.login("13911130002", "123456");
        // Signed in as B by now, so B follows A.
        AppHost.call("follow/add", "attention", a.getId());
        post("我的早餐");
        Activity main = startAs(b);
        BBSActivity bbs = forum(main);

        RecyclerView recommended = homeList(bbs, 3);
        // The 推荐 list shows the first 20 of 22 posts, newest first, so B's post, made last, heads
        // it.
        AppHost.waitFor(() -> rows(recommended).size() == 20);
        assertEquals("我的早餐", rows(recommended).get(0).getContent());
        // Scrolling to the last loaded row makes the list load more: the remaining 2 posts bring
        // it to 22, ending with A's oldest post, 动态1.
        recommended.scrollToPosition(20);
        AppHost.waitFor(() -> rows(recommended).size() == 22);
        assertEquals("动态1", rows(recommended).get(21).getContent());
        RecyclerView followed = homeList(bbs, 2);
        // 关注 holds only A's 21 posts; its first page also stops at 20 and begins with the newest,
        // 动态21.
        AppHost.waitFor(() -> rows(followed).size() == 20);
        assertEquals("动态21", rows(followed).get(0).getContent());

        // Row 0 and row 1 need view holders before the synthetic taps below can find them.
        recommended.scrollToPosition(0);
        AppHost.idle();
        tap(recommended, 1, R.id.siv_getRes);
        AppHost.waitFor(() -> rows(recommended).get(1).getIsLike() == 1);
        assertEquals("1", rows(recommended).get(1).getLikeNum());

        // B deletes the own post; the forum lists and the Me tab's count reload (RefreshBbsUtil)
        tap(recommended, 0, R.id.btn_del);
        confirm();
        // Once B's post is gone, 动态21 moves up to row 0 and keeps the like that the server
        // recorded.
        AppHost.waitFor(() -> "动态21".equals(rows(recommended).get(0).getContent()));
        assertEquals(1, rows(recommended).get(0).getIsLike());
        assertEquals("1", rows(recommended).get(0).getLikeNum());
        // a second tap takes the like back
        tap(recommended, 0, R.id.siv_getRes);
        AppHost.waitFor(() -> rows(recommended).get(0).getIsLike() == 0);
        // The count is read from the server through comm/islist, so the unlike must have reached
        // the backend and not only the row.
        assertEquals("0", ((Map<?, ?>) ((List<?>) ((Map<?, ?>) AppHost.call("comm/islist", "status", 3).data)
                .get("dataList")).get(0)).get("likeNum"));
        main.findViewById(R.id.rb_me).performClick();
        AppHost.waitFor(() -> "0".equals(text(main, R.id.tv_dynamic)));
        assertEquals("0", text(main, R.id.tv_dynamic));
    }

    @Test
    public void publishPictureAndWeightPostsShowInListsAndMyPosts() throws Exception {
        // A single account here: profile() gives it the target weight, and its report and scale
        // reading back the weight post.
        AppHost.login("13911130003", "123456");
        UserBean a = AppHost.profile();
        AppHost.call("user/body/saveReport", "id", a.getId(), "weight", "70", "bmi", "24.2",
                "timestamp", System.currentTimeMillis() - 3 * 86400000L);
        // The scale reading bound to the user supplies the current weight that the weight post
        // uses.
        UserUtils.bindBleDataToUser(new BodyMessageModel("", "1", "170", "1990-01-01", "68", "", "23.5", "20", "55",
                "1500", "5", "3", "50", "18", String.valueOf(System.currentTimeMillis())));
        // getUserInfo returns the user as profile() stored it, so the profile fields are present,
        // which the login result would lack.
        Activity main = startAs(UserUtils.getUserInfo());
        BBSActivity bbs = forum(main);

        bbs.findViewById(R.id.rb_bbs_post).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_publish_tweet).performClick();
        Activity publish = AppHost.follow(bbs);
        ((EditText) publish.findViewById(R.id.ed)).setText("晒晒午餐");
        ((RecyclerView) publish.findViewById(R.id.rv_images)).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent picker = shadowOf(publish).getNextStartedActivityForResult().intent;
        // A real 8×8 PNG is written to disk so the publish screen has an actual file to upload.
        File photo = File.createTempFile("meal", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The reply carries the photo path under SELECTED_PHOTOS, the extra that the publish
        // screen reads back.
        shadowOf(publish).receiveResult(picker, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("SELECTED_PHOTOS", new ArrayList<>(Collections.singletonList(photo.getPath()))));
        ((TitleView) publish.findViewById(R.id.tittleView)).getBinding().tvMenuLeft.performClick();
        // The publish screen finishes only once its post is done, so waiting on isFinishing waits
        // for the upload and the post.
        AppHost.waitFor(publish::isFinishing);
        assertTrue(publish.isFinishing());

        bbs.findViewById(R.id.rb_bbs_post).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_publish_weight).performClick();
        Activity weight = AppHost.follow(bbs);
        // ll_no_weight is hidden once the weight data has loaded, and only then do the day and
        // loss texts show.
        AppHost.waitFor(() -> weight.findViewById(R.id.ll_no_weight).getVisibility() == View.GONE);
        // The report is three days old, hence 第3天, and the expected 2.0 kg matches the 70 kg
        // report less the 68 in the bound reading.
        assertTrue(AppHost.texts(weight).containsAll(java.util.Arrays.asList("第3天", "已减重：2.0 kg")));
        ((EditText) weight.findViewById(R.id.et_content)).setText("三天瘦了两公斤");
        ((TitleView) weight.findViewById(R.id.title)).getBinding().tvMenuLeft.performClick();
        AppHost.waitFor(weight::isFinishing);
        assertTrue(weight.isFinishing());

        // both show in the forum home, the forum's "me" page, the Me tab's count and 我的动态
        RecyclerView home = homeList(bbs, 3);
        AppHost.waitFor(() -> rows(home).size() == 2);
        assertEquals("三天瘦了两公斤", rows(home).get(0).getContent());
        // Item type 1 marks the weight post, and its originalWeight carries the 70 kg report.
        assertEquals(1, rows(home).get(0).getItemType());
        assertEquals("70", rows(home).get(0).originalWeight.weight);
        assertEquals("晒晒午餐", rows(home).get(1).getContent());
        String picture = rows(home).get(1).getPictures().get(0);
        assertTrue(picture.startsWith(AppHost.backend().baseUrl() + "/files/"));
        home.scrollToPosition(1);
        AppHost.idle();
        ((RecyclerView) child(home, 1, R.id.rv_siv)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv).performClick();
        assertEquals(Collections.singletonList(picture),
                shadowOf(bbs).getNextStartedActivityForResult().intent.getStringArrayListExtra("photos"));
        // The forum's own me page, BBSMeFragment, lists both new posts as well.
        RecyclerView forumMine = AppHost.fragment(bbs, BBSMeFragment.class).getView().findViewById(R.id.rv);
        AppHost.waitFor(() -> rows(forumMine).size() == 2);
        assertEquals(2, rows(forumMine).size());
        main.findViewById(R.id.rb_me).performClick();
        AppHost.waitFor(() -> "2".equals(text(main, R.id.tv_dynamic)));
        Activity mine = meEntry(main, R.id.ll_dynamic);
        RecyclerView myPosts = mine.findViewById(R.id.rv);
        AppHost.waitFor(() -> rows(myPosts).size() == 2);
        assertEquals("晒晒午餐", rows(myPosts).get(1).getContent());
    }

    @Test
    public void followAndUnfollowWithTheUserPageAndTheLists() {
        UserBean b = AppHost.login("13911130005", "123456");
        // login registers and signs in, so the account signed in last, A, owns the profile, the
        // post, the reports and the follow below.
        AppHost.login("13911130004", "123456");
        UserBean a = AppHost.profile();
        post("早安");
        AppHost.call("user/body/saveReport", "id", a.getId(), "weight", "80", "timestamp", System.currentTimeMillis() - 86400000L);
        AppHost.call("user/body/saveReport", "id", a.getId(), "weight", "70", "timestamp", System.currentTimeMillis());
        AppHost.call("follow/add", "attention", b.getId());
        Activity main = startAs(b);
        BBSActivity bbs = forum(main);
        RecyclerView rv = homeList(bbs, 3);
        // Also waits for the 关注 page to finish refreshing, so that its emptiness is a loaded
        // result rather than a list not yet filled.
        AppHost.waitFor(() -> rows(rv).size() == 1 && !refreshing(homeList(bbs, 2)));
        assertTrue(rows(homeList(bbs, 2)).isEmpty());

        // A's page from the post's picture: follow, and the 关注 list of the forum home reloads
        child(rv, 0, R.id.siv_headPic).performClick();
        // The post's head picture opens the poster's user page.
        BBSMeActivity userPage = (BBSMeActivity) AppHost.follow(bbs);
        Button follow = userPage.findViewById(R.id.btn_follow);
        // A's name and the way from the original 80 kg to the target 60 kg: 70 kg is half of it
        List<String> shown = java.util.Arrays.asList(a.getNickName(), "50%");
        AppHost.waitFor(() -> AppHost.texts(userPage).containsAll(shown));
        assertTrue(AppHost.texts(userPage).containsAll(shown));
        assertEquals("关注", follow.getText().toString());
        follow.performClick();
        confirm();
        AppHost.waitFor(() -> "已关注".contentEquals(follow.getText()));
        // Following from the user page reloads the forum home's 关注 page, which then holds A's 早安.
        AppHost.waitFor(() -> rows(homeList(bbs, 2)).size() == 1);
        assertEquals("早安", rows(homeList(bbs, 2)).get(0).getContent());

        // the Me tab: 关注 shows A (mutual, as A follows B), 粉丝 shows A; unfollow from the list
        Activity fans = meEntry(main, R.id.ll_fans);
        AppHost.waitFor(() -> AppHost.texts(fans).contains(a.getNickName()));
        assertTrue(AppHost.texts(fans).contains("我的粉丝"));
        // The Me tab's 关注 count counts A, now that B follows A.
        AppHost.waitFor(() -> "1".equals(text(main, R.id.tv_follow)));
        assertEquals("1", text(main, R.id.tv_follow));
        Activity mine = meEntry(main, R.id.ll_follow);
        AppHost.waitFor(() -> AppHost.texts(mine).contains(a.getNickName()));
        assertTrue(AppHost.texts(mine).contains("我的关注"));
        RecyclerView list = mine.findViewById(R.id.rv);
        // The follow control in the 我的关注 list unfollows A straight away; no dialog is confirmed
        // here.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.siv_follow).performClick();
        // following() asks the server directly, so this proves that the unfollow reached it.
        AppHost.waitFor(() -> following().isEmpty());
        assertTrue(following().isEmpty());
        // Going back to MainActivity makes its 关注 count reload, down to 0.
        mine.onBackPressed();
        AppHost.waitFor(() -> "0".equals(text(main, R.id.tv_follow)));
        assertEquals("0", text(main, R.id.tv_follow));
    }

    @Test
    public void newLikesAndNewFollowersInTheMessages() {
        UserBean a = AppHost.login("13911130006", "123456");
        post("早安");
        // The new post's Id is read from the first entry of comm/islist with status 3, the same
        // query from which the first test reads likeNum.
        String postId = (String) ((Map<?, ?>) ((List<?>) ((Map<?, ?>) AppHost.call("comm/islist", "status", 3).data)
                .get("dataList")).get(0)).get("Id");
        UserBean b = AppHost.login("13911130007", "123456");
        // Signed in as B now, so this like and the follow below both come from B.
        AppHost.call("comm/thumbsUpForDyn", "Id", postId, "select", 0);
        AppHost.call("follow/add", "attention", a.getId());
        Activity main = startAs(a);
        // the forum's message tab: the 点赞 badge shows the count of new likes
        BBSActivity bbs = forum(main);
        bbs.findViewById(R.id.rb_bbs_msg).performClick();
        // Opening the message tab loads the badge; it shows the one like from B.
        AppHost.waitFor(() -> "1".equals(text(bbs, R.id.tv_thumbsup)));
        assertEquals(View.VISIBLE, bbs.findViewById(R.id.tv_thumbsup).getVisibility());
        assertEquals("1", text(bbs, R.id.tv_thumbsup));

        Activity likes = meEntry(main, R.id.ll_praise);
        // The 赞 entry opens a screen holding BBSMessagePriceFragment, whose list holds B's like.
        RecyclerView likeList = AppHost.fragment((FragmentActivity) likes, BBSMessagePriceFragment.class).getView().findViewById(R.id.rv);
        AppHost.waitFor(() -> data(likeList).size() == 1);
        assertTrue(AppHost.texts(likes).contains(b.getNickName()));

        // a new follower, followed back from the message: the Me tab's 关注 count reloads
        Activity fans = meEntry(main, R.id.ll_new_fans);
        RecyclerView fanList = AppHost.fragment((FragmentActivity) fans, BBSMessageFanceFragment.class).getView().findViewById(R.id.rv);
        AppHost.waitFor(() -> data(fanList).size() == 1);
        assertEquals(1, data(fanList).size());
        // Following back from the new-fans list makes A follow B, and following(), asked as A, the
        // user startAs stored, then holds only B.
        fanList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.siv_follow).performClick();
        AppHost.waitFor(() -> following().size() == 1);
        assertEquals(b.getId(), ((Map<?, ?>) following().get(0)).get("Id"));
        AppHost.waitFor(() -> "1".equals(text(main, R.id.tv_follow)));
        assertEquals("1", text(main, R.id.tv_follow));
    }
}
