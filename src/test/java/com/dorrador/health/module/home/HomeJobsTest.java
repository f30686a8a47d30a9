/*
 * Runs the home tab's jobs end to end. Each test signs a new account in through start, waits for
 * the home notices, then taps banners, menu entries, list rows and dialog buttons and follows the
 * screens they start. next waits for an intent that has a component, drops component-less ones
 * such as a permission prompt, and launches it. started only reads the class name of the screen
 * started last. Some tests call addContent before start, so the lists they check hold extra types
 * or articles. scrollToEnd drives load-more, and essayPage finds an article page by its type.
 */
package com.dorrador.health.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrador.health.AppHost;
import com.dorrador.health.R;
import com.dorrador.health.module.bbs.BBSActivity;
import com.dorrador.health.module.bbs.FoundFragment;
import com.dorrador.health.module.bbs.detail.ArticleDetailActivity;
import com.dorrador.health.module.bbs.detail.ImageGlanceActivity;
import com.dorrador.health.module.common.CommonWebViewActivity;
import com.dorrador.health.module.meterial.MomentsMeterialActivity;
import com.dorrador.health.module.meterial.ShareMomentsMeterialActivity;
import com.dorrador.health.module.notice.MessageListActivity;
import com.dorrador.health.module.notice.NoticeActivity;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The home tab's jobs from the app's start, signed in, against the backend stand-in and its data
 * file: the home screen and its banners and menu, the school and its courses, the articles, the
 * moments material and its share, the notices, the found tab's previews; and the paging and
 * empty-list rules of the article lists.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    /**
     * Static, so it keeps counting across tests in the same run and each start gets a new account:
     * the first call ends in 10, the next in 11.
     */
    private static int accounts;

    /** Signs a new account in and starts the app (guide seen before), waiting for the home notices. */
    private static FragmentActivity start() {
        Activity main = AppHost.startSignedIn("139222200" + (10 + accounts++), "123456");
        // The 体脂秤使用指南 notice shows that the home data has loaded.
        AppHost.waitFor(() -> AppHost.texts(main).contains("体脂秤使用指南"));
        return (FragmentActivity) main;
    }

    /** Waits for the screen the activity starts next and launches it (a system permission prompt is passed by). */
    private static Activity next(Activity from) {
        AppHost.waitFor(() -> {
            // peek leaves the intent queued. One without a component is taken off and skipped, and
            // the wait goes on until a component intent is at the head for follow to launch.
            Intent next = shadowOf(from).peekNextStartedActivity();
            if (next != null && next.getComponent() == null) shadowOf(from).getNextStartedActivity();
            return next != null && next.getComponent() != null;
        });
        return AppHost.follow(from);
    }

    /** The class name of the screen the activity started last (not launched). */
    private static String started(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Takes the intent off the queue, so each call reads the next started screen; returns null
        // when nothing was started.
        return next == null ? null : next.getComponent().getClassName();
    }

    private static String loadedUrl(Activity detail) {
        // The URL the article screen's web view was last asked to load.
        return shadowOf((WebView) detail.findViewById(R.id.wv)).getLastLoadedUrl();
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // Searches depth first, the root included, and returns the first view of the type or null.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The article screen's page of the given type ("-1" for 全部). */
    private static Fragment essayPage(FragmentActivity essays, String type) {
        for (Fragment f : essays.getSupportFragmentManager().getFragments()) {
            // Pages are matched by their "value" argument. A missing page throws an error that
            // names the type, rather than returning null.
            if (type.equals(f.getArguments().getString("value"))) return f;
        }
        throw new AssertionError("no page " + type);
    }

    /** Scrolls the list to its last row, as a finger does. */
    private static void scrollToEnd(RecyclerView list) {
        // Binding the last row is what the list's load-more reacts to; idle then lets the request
        // and its answer run.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppHost.idle();
    }

    private static int tab(FragmentActivity main) {
        // The home pager's current page: 1 for the scale tab and 2 for the found tab.
        return ((ViewPager) main.findViewById(R.id.vp_home)).getCurrentItem();
    }

    @Test
    public void homeShowsBannersNoticeAndMenuAndOpensTheirScreens() {
        FragmentActivity main = start();
        assertTrue(AppHost.texts(main).containsAll(Arrays.asList(
                "体脂秤", "社区", "会员管理", "发现", "朋友圈素材", "文章素材", "学堂", "健康学院开课啦", "体脂秤使用指南")));

        // The banner view is found by its type in the view tree rather than by an id.
        ConvenientBanner<?> banner = find(main.getWindow().getDecorView(), ConvenientBanner.class);
        // Banners load asynchronously; the server sends two.
        AppHost.waitFor(() -> banner.getViewPager().getAdapter().getCount() == 2);
        // The second banner links its web page into the article screen.
        banner.getViewPager().getChildAt(1).performClick();
        Activity article = next(main);
        assertTrue(article instanceof ArticleDetailActivity);
        // The loaded URL is the failure message, so a wrong link shows in the report.
        assertTrue(loadedUrl(article), loadedUrl(article).endsWith("/index.html?articleId=a2&type=2"));
        // The first banner fetches its article and shows its content in the web screen.
        banner.getViewPager().getChildAt(0).performClick();
        Activity web = next(main);
        assertTrue(web instanceof CommonWebViewActivity);
        assertTrue(AppHost.texts(web).contains("科学减脂从称重开始"));

        AppHost.clickText(main, "学堂");
        // Each menu tap is checked only by the screen class it starts. started takes the intent
        // off the queue, so the next check reads the next tap's screen.
        assertEquals(SchoolActivity.class.getName(), started(main));
        AppHost.clickText(main, "文章素材");
        assertEquals(EssayActivity.class.getName(), started(main));
        AppHost.clickText(main, "朋友圈素材");
        assertEquals(MomentsMeterialActivity.class.getName(), started(main));
        AppHost.clickText(main, "社区");
        assertEquals(BBSActivity.class.getName(), started(main));
        AppHost.clickText(main, "会员管理");
        assertEquals(CommonWebViewActivity.class.getName(), started(main));

        AppHost.clickText(main, "体脂秤");
        // 体脂秤 and 发现 switch the home pager in place, to pages 1 and 2, instead of starting a
        // screen.
        assertEquals(1, tab(main));
        AppHost.clickText(main, "发现");
        assertEquals(2, tab(main));
    }

    @Test
    public void schoolOpensACourseTypesListAndTheCourse() {
        // Adds a fifth course type before start, so the server's answer includes it.
        AppHost.backend().addContent("courseTypes", "{\"id\":\"5\",\"type\":\"康复课程\"}");
        FragmentActivity main = start();
        AppHost.clickText(main, "学堂");
        Activity school = next(main);
        AppHost.waitFor(() -> AppHost.texts(school).contains("教练课程"));
        assertTrue(AppHost.texts(school).containsAll(Arrays.asList("减脂课程", "塑形课程", "营养课程", "科学减脂方法")));
        // every type the server sends gets its row, the fifth too
        assertEquals(5, ((BaseQuickAdapter<?, ?>) ((RecyclerView) school.findViewById(R.id.rv)).getAdapter()).getData().size());

        AppHost.clickText(school, "减脂课程");
        Activity course = next(school);
        AppHost.waitFor(() -> AppHost.texts(course).contains("平台期怎么办"));
        assertTrue(AppHost.texts(course).containsAll(Arrays.asList("减脂课程", "全部", "入门", "进阶", "减脂第一课：认识热量")));
        assertFalse(AppHost.texts(course).contains("十分钟腹部训练"));

        AppHost.clickText(course, "减脂第一课：认识热量");
        Activity article = next(course);
        assertTrue(AppHost.texts(article).contains("减脂第一课：认识热量"));
        // Courses open with type=3 in the URL, where articles use 2 and notices use 1 in the other
        // tests.
        assertTrue(loadedUrl(article), loadedUrl(article).contains("articleId=c1&type=3"));
    }

    @Test
    public void articleMaterialListsByTypeOpenTheArticle() {
        FragmentActivity main = start();
        AppHost.clickText(main, "文章素材");
        Activity essays = next(main);
        AppHost.waitFor(() -> AppHost.texts(essays).contains("体脂率与BMI的区别"));
        assertTrue(AppHost.texts(essays).containsAll(Arrays.asList("文章素材", "全部", "减脂知识", "运动健身", "健康饮食", "低卡早餐怎么吃")));

        AppHost.clickText(essays, "低卡早餐怎么吃");
        Activity article = next(essays);
        assertTrue(article instanceof ArticleDetailActivity);
        assertTrue(loadedUrl(article), loadedUrl(article).contains("articleId=a3&type=2"));
        // the page gets the sign-in token, so it goes over https
        assertTrue(loadedUrl(article), loadedUrl(article).startsWith("https://"));
    }

    @Test
    public void aLongArticleListLoadsItsNextPageAtTheEndThenEnds() {
        // Adds eight more articles of type 2, a5 to a12. The 全部 list then shows eight rows at
        // first and gets the rest as a second page.
        for (int i = 5; i <= 12; i++) {
            AppHost.backend().addContent("articles",
                    "{\"id\":\"a" + i + "\",\"typeId\":\"2\",\"title\":\"文章" + i + "\",\"createTime\":\"1700000000000\"}");
        }
        FragmentActivity main = start();
        AppHost.clickText(main, "文章素材");
        FragmentActivity essays = (FragmentActivity) next(main);
        View all = essayPage(essays, "-1").getView();
        RecyclerView list = all.findViewById(R.id.course_all_rv);
        // The first page holds eight rows; the remaining four arrive only after scrolling to the
        // end.
        AppHost.waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 8);
        AppHost.idle();
        assertEquals(8, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());

        scrollToEnd(list);
        AppHost.waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 12);
        // Scrolling again after the last page adds nothing: the count stays at 12 and the end note
        // shows.
        scrollToEnd(list);
        assertEquals(12, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        assertNotNull(AppHost.findShown(all, "没有更多数据"));
    }

    @Test
    public void aTypeWithoutArticlesShowsTheEmptyNote() {
        // Adds a type with no articles. Its page, keyed by value "9", must show the empty note,
        // while type 1's page must not.
        AppHost.backend().addContent("articleTypes", "{\"id\":\"9\",\"type\":\"空类型\"}");
        FragmentActivity main = start();
        AppHost.clickText(main, "文章素材");
        FragmentActivity essays = (FragmentActivity) next(main);
        AppHost.waitFor(() -> AppHost.texts(essays).contains("体脂率与BMI的区别"));
        // Lets pending work finish, so every page has built its list before the empty notes are
        // checked.
        AppHost.idle();
        assertNotNull(AppHost.findShown(essayPage(essays, "9").getView(), "这里暂时没有素材哦~"));
        assertEquals(null, AppHost.findShown(essayPage(essays, "1").getView(), "这里暂时没有素材哦~"));
    }

    @Test
    public void momentsMaterialShowsPicturesAndSharesTheChosenOnes() {
        // as on a phone, the public pictures folder lies in external storage
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        FragmentActivity main = start();
        AppHost.clickText(main, "朋友圈素材");
        Activity material = next(main);
        AppHost.waitFor(() -> AppHost.texts(material).contains("三个月减重8公斤，体脂率下降5%。"));
        assertTrue(AppHost.texts(material).containsAll(Arrays.asList("全部", "减脂日常", "客户见证", "今天也按时称重了，坚持就是胜利！")));

        // A picture of the first row opens the viewer on it.
        RecyclerView pictures = material.findViewById(R.id.rv_img);
        View first = pictures.findViewHolderForAdapterPosition(0).itemView;
        while (!first.isClickable() && first instanceof ViewGroup) first = ((ViewGroup) first).getChildAt(0);
        first.performClick();
        Activity glance = next(material);
        assertTrue(glance instanceof ImageGlanceActivity);
        // (1/2) shows the viewer opened on the first of the row's two pictures.
        assertTrue(AppHost.texts(glance).contains("(1/2)"));

        AppHost.clickText(material, "转发");
        Activity share = next(material);
        assertTrue(share instanceof ShareMomentsMeterialActivity);
        RecyclerView chosen = share.findViewById(R.id.rv);
        assertEquals(2, chosen.getAdapter().getItemCount());
        // every picture starts ticked; the second is unticked
        CheckBox second = chosen.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.checkbox);
        assertTrue(second.isChecked());
        // This tap unticks the second picture, leaving only the first chosen.
        second.performClick();
        share.findViewById(R.id.btn_share).performClick();
        // Sharing first downloads the chosen pictures; the test waits for the dialog with 去转发 that
        // comes after.
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && AppHost.findShown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去转发") != null);
        Dialog downloaded = ShadowDialog.getLatestDialog();
        assertTrue("去转发", AppHost.clickText(downloaded.getWindow().getDecorView(), "去转发"));
        // 去转发 opens a second dialog, now the latest, whose 微信好友 entry sends the share.
        assertTrue("微信好友", AppHost.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "微信好友"));

        // The share goes out inside a chooser intent, and the actual send intent is its
        // EXTRA_INTENT.
        Intent chooser = shadowOf(share).getNextStartedActivity();
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, sent.getAction());
        ArrayList<Uri> files = sent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        // Only the picture still ticked is sent.
        assertEquals(1, files.size());
        // another app reads the picture through the app's provider, as Android 7 and later require
        assertEquals("content", files.get(0).getScheme());
        assertTrue((sent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void noticesOpenFromTheHomeLineAndFromMessagesInTheMeTab() {
        FragmentActivity main = start();
        AppHost.clickText(main, "健康学院开课啦");
        Activity first = next(main);
        // The home notice line opens the notice's article with type=1.
        assertTrue(loadedUrl(first), loadedUrl(first).contains("articleId=n1&type=1"));

        main.findViewById(R.id.rb_me).performClick();
        // The message icon sits on the me tab, so that tab is shown first.
        main.findViewById(R.id.iv_message).performClick();
        Activity messages = next(main);
        assertTrue(messages instanceof MessageListActivity);
        AppHost.clickText(messages, "公告");
        Activity notices = next(messages);
        assertTrue(notices instanceof NoticeActivity);
        AppHost.waitFor(() -> AppHost.texts(notices).contains("春季饮食小贴士"));
        AppHost.clickText(notices, "体脂秤使用指南");
        Activity detail = next(notices);
        assertTrue(detail instanceof ArticleDetailActivity);
        assertTrue(loadedUrl(detail), loadedUrl(detail).contains("articleId=n2&type=1"));
    }

    @Test
    public void foundTabPreviewsMaterialsAndArticlesWithMoreLinks() {
        FragmentActivity main = start();
        main.findViewById(R.id.rb_found).performClick();
        assertEquals(2, tab(main));
        View found = null;
        // Takes the view of the attached FoundFragment; if there are several, the last one wins.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FoundFragment) found = f.getView();
        }
        // Copied into a final local so the lambdas below can use it.
        View page = found;
        AppHost.waitFor(() -> AppHost.findShown(page, "低卡早餐怎么吃") != null);
        assertNotNull(AppHost.findShown(page, "三个月减重8公斤，体脂率下降5%。"));
        assertNotNull(AppHost.findShown(page, "科学减脂从称重开始"));
        // The found tab previews only part of the articles, and 体脂率与BMI的区别 is not among them.
        assertEquals(null, AppHost.findShown(page, "体脂率与BMI的区别"));

        page.findViewById(R.id.tv_pyq_more).performClick();
        assertEquals(MomentsMeterialActivity.class.getName(), started(main));
        page.findViewById(R.id.tv_art_more).performClick();
        assertEquals(EssayActivity.class.getName(), started(main));
        // clickText returns false when 每天一万步 is not shown, and the assertion then fails with that
        // name.
        assertTrue("每天一万步", AppHost.clickText(page, "每天一万步"));
        Activity article = next(main);
        assertTrue(loadedUrl(article), loadedUrl(article).contains("articleId=a2&type=2"));
    }
}
