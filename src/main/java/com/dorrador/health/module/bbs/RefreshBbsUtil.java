/*
 * Sends forum change events to the screens that show the affected data, by passing an integer code
 * to onDo through ChannelManager, keyed by the class that should receive it. Each method picks its
 * receivers from the kind of change. For follow and thumbs-up changes, the receivers also depend
 * on the page the change came from. The constants are shared with the receivers' onDo methods; for
 * example, BBSFragment1 maps HOME1 and HOME2 to a refresh of tab 0 or tab 1, and PUBLISH to
 * opening the publish dialog.
 */
package com.dorrador.health.module.bbs;

import android.app.Activity;

import com.quavovex.channel.ChannelManager;
import com.dorrador.health.module.bbs.me.BBSDynamicActivity;
import com.dorrador.health.module.bbs.me.BBSFollowAndFanceActivity;
import com.dorrador.health.module.bbs.message.BBSMessageFragment;
import com.dorrador.health.module.main.MainActivity;
import com.dorrador.health.module.me.MeFragment;

/**
 * 论坛界面，统一刷新页面
 *
 */
public class RefreshBbsUtil {
    /**
     * These values serve both as page identifiers passed to followToRefresh and thumbsUpToRefresh
     * and as onDo codes, so they must stay distinct from each other.
     */
    public static final int HOME1 = 1;//推荐
    public static final int HOME2 = 2;//关注
    public static final int ME_HEADER = 3;//我的页面头部
    public static final int ME_LIST = 4;//我的列表
    public static final int ME_DETAILS = 5;//关注列表

    public static final int MSG_PRICE = 6;//消息界面的点赞列表刷新
    public static final int MSG_FANCE = 7;//消息界面的关注列表刷新
    public static final int MSG = 8;//消息
    public static final int PUBLISH = 9;//发布

    /*发布动态*/
    public static void publishToRefresh() {
        /*更新论坛首页*/
        ChannelManager.key(BBSFragment1.class).onDo(HOME1);
        // Sends HOME1 and HOME2 to BBSFragment1, ME_HEADER and ME_LIST to BBSActivity, and
        // ME_HEADER to MeFragment.
        ChannelManager.key(BBSFragment1.class).onDo(HOME2);
        /*更新我的页面*/
        ChannelManager.key(BBSActivity.class).onDo(ME_HEADER); //动态数
        ChannelManager.key(BBSActivity.class).onDo(ME_LIST); //列表
        /*更新MeFragment*/
        ChannelManager.key(MeFragment.class).onDo(ME_HEADER); //动态数
    }

    //删除我的动态
    public static void delToRefresh() {
        /*更新论坛首页*/
        ChannelManager.key(BBSFragment1.class).onDo(HOME1);
        // Sends the same codes to the same receivers as publishToRefresh, plus ME_LIST to
        // BBSDynamicActivity.
        ChannelManager.key(BBSFragment1.class).onDo(HOME2);
        /*更新我的页面*/
        ChannelManager.key(BBSActivity.class).onDo(ME_HEADER); //动态数
        ChannelManager.key(BBSActivity.class).onDo(ME_LIST); //列表
        /*更新MeFragment*/
        ChannelManager.key(MeFragment.class).onDo(ME_HEADER); //动态数

        /*更新 个人主页*/
        ChannelManager.key(BBSDynamicActivity.class).onDo(ME_LIST);
    }

    //关注/取消关注
    public static void followToRefresh(int fromPage) {
        // From HOME1 or HOME2, only the two ME_HEADER receivers are notified. From ME_DETAILS,
        // both home tabs and the follow list are also notified. Any other page sends nothing; for
        // example, followToRefresh(ME_LIST) does nothing.
        switch (fromPage) {
            case HOME1:
            case HOME2:
                /*更新我的页面*/
                ChannelManager.key(BBSActivity.class).onDo(ME_HEADER); //动态数
                /*更新MeFragment*/
                ChannelManager.key(MeFragment.class).onDo(ME_HEADER); //动态数
                break;

            case ME_DETAILS: //关注列表 fragment点击关注
                /*更新论坛首页*/
                ChannelManager.key(BBSFragment1.class).onDo(HOME1);
                ChannelManager.key(BBSFragment1.class).onDo(HOME2);
                /*更新我的页面*/
                ChannelManager.key(BBSActivity.class).onDo(ME_HEADER); //动态数
                /*更新MeFragment*/
                ChannelManager.key(MeFragment.class).onDo(ME_HEADER); //动态数

                /*更新 关注列表*/
                ChannelManager.key(BBSFollowAndFanceActivity.class).onDo(ME_DETAILS);
                break;

        }
    }

    //点赞/取消点赞
    public static void thumbsUpToRefresh(int fromPage) {
        // From a home tab, only BBSActivity's list is refreshed; from ME_LIST, both home tabs are
        // refreshed. Any other page sends nothing.
        switch (fromPage) {

            case HOME1:
            case HOME2:
                /*更新我的列表*/
                ChannelManager.key(BBSActivity.class).onDo(ME_LIST);
                break;

            case ME_LIST:   //点赞 fragment 点击某个条目
                /*更新首页*/
                ChannelManager.key(BBSFragment1.class).onDo(HOME1);
                ChannelManager.key(BBSFragment1.class).onDo(HOME2);
                break;
        }

    }

    //屏蔽某人
    public static void shieldToRefresh() {
        /*更新首页关注列表*/
        ChannelManager.key(BBSFragment1.class).onDo(HOME2);
    }

    //点赞列表/评论列表刷新
    public static void msgPriceToRefresh(Object... objects) {
        // The extra arguments are passed through to the receiver's onDo unchanged.
        ChannelManager.key(BBSMessageFragment.class).onDo(MSG_PRICE, objects);
    }

    //关注列表刷新
    public static void msgFanceToRefresh(Object... objects) {
        ChannelManager.key(BBSMessageFragment.class).onDo(MSG_FANCE, objects);
    }

    //消息数刷新
    public static void msgToRefresh() {
        ChannelManager.key(BBSMessageFragment.class).onDo(MSG);
    }

    //点击发布加号，通知BBSActivity打开发布
    public static void toPushlish() {
        // Sends PUBLISH to BBSActivity. The overload that takes an Activity sends PUBLISH to
        // BBSFragment1 instead.
        ChannelManager.key(BBSActivity.class).onDo(PUBLISH);
    }

    //销毁 发布页面
    public static void toPushlish(Activity activity) {
        // With a null activity, nothing is finished and no code is sent. Otherwise the activity
        // finishes first, then MainActivity receives 2 and BBSFragment1 receives PUBLISH, which
        // opens its publish dialog.
        if (activity != null) {
            activity.finish();
            ChannelManager.key(MainActivity.class).onDo(2);
            ChannelManager.key(BBSFragment1.class).onDo(PUBLISH);
        }
    }

}
