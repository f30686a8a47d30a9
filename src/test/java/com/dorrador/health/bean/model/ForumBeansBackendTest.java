package com.dorrador.health.bean.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.dorrador.health.R;
import com.dorrador.health.SharedPreferences.Sp;
import com.dorrador.health.bean.response.BBSFollowBean;
import com.dorrador.health.bean.response.BBSFollowResponse;
import com.dorrador.health.component.AppComponent;
import com.dorrador.health.component.ComponentHolder;
import com.dorrador.health.db.IDB;
import com.dorrador.health.http.MyRequestHelper;
import com.zenvavia.common.network.ApiResponse;
import com.zenvavia.common.network.OnRequestCallBack;
import com.zenvavia.common.network.RequestHelper;
import com.zenvavia.common.network.ServerInterceptor;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import backend.BackendServer;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The forum beans read what the backend stand-in sends, between two users: A posts, B follows
 * and likes; the lists, "my follows" and the like and new-follower messages carry the state the
 * screens show. Requests go through MyRequestHelper as the screens send them.
 */
@RunWith(RobolectricTestRunner.class)
public class ForumBeansBackendTest {
    private BackendServer server;
    private Sp sp;

    @Before
    public void start() {
        server = BackendServer.start(0);
        System.setProperty(ServerInterceptor.PROPERTY, server.baseUrl());
        sp = new Sp(RuntimeEnvironment.getApplication().getSharedPreferences("SP_file_name", Context.MODE_PRIVATE));
        ComponentHolder.setAppComponent(new AppComponent() {
            public Context getContext() { return RuntimeEnvironment.getApplication(); }
            public Retrofit getRetrofit() { return null; }
            public IDB getDb() { return null; }
            public Sp getSp() { return sp; }
            public OkHttpClient getOkHttpClient() { return null; }
        });
    }

    @After
    public void stop() {
        System.clearProperty(ServerInterceptor.PROPERTY);
        server.stop();
    }

    /** Sends one request as the screens do and returns the parsed response; fails on an error reply. */
    @SuppressWarnings("unchecked")
    private <T extends ApiResponse> T call(String path, Class<T> clazz, Object... params) throws Exception {
        Object[] result = new Object[2];
        RequestHelper helper = MyRequestHelper.getInstance().interfac("https://bbs.example/" + path).clazz(clazz);
        for (int i = 0; i < params.length; i += 2) helper.addParm((String) params[i], params[i + 1]);
        helper.post(new OnRequestCallBack<T>() {
            public void onSuccess(int code, String msg, T data) { result[0] = data; result[1] = "ok"; }
            public void onError(int code, String msg) { result[1] = "error " + code + " " + msg; }
        });
        for (int i = 0; i < 500 && result[1] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(path, "ok", result[1]);
        return (T) result[0];
    }

    /** Registers and logs in; returns the user id and leaves the session token as the current one. */
    private String login(String account) throws Exception {
        sp.saveNormalInfo("tokenid", "");
        call("user/reg", ApiResponse.class, "account", account, "passWord", "123456");
        Map<String, Object> user = (Map<String, Object>) call("user/login", ApiResponse.class, "account", account, "passWord", "123456").data;
        sp.saveNormalInfo("tokenid", (String) user.get("token"));
        return (String) user.get("Id");
    }

    private void as(String token) {
        sp.saveNormalInfo("tokenid", token);
    }

    private BBSFollowBean firstPost(int status) throws Exception {
        BBSFollowResponse r = call("comm/islist", BBSFollowResponse.class, "pageindex", 1, "pagesize", 20, "status", status);
        return r.data.dataList.isEmpty() ? null : r.data.dataList.get(0);
    }

    @Test
    public void postFollowLikeAndMessagesBetweenTwoUsers() throws Exception {
        String a = login("13911110001");
        String tokenA = sp.getSharedPreferences().getString("tokenid", "");
        call("comm/issue", ApiResponse.class, "content", "今天跑了五公里", "pictures", Collections.singletonList("http://img/1.jpg"));

        String b = login("13911110002");
        String tokenB = sp.getSharedPreferences().getString("tokenid", "");
        BBSFollowBean post = firstPost(3);
        assertEquals(a, post.getCreator());
        assertEquals(0, post.getItemType());
        assertEquals(Arrays.asList("http://img/1.jpg"), post.getPictures());
        assertEquals(0, post.getIsLike());
        assertEquals("0", post.getLikeNum());
        assertEquals(0, post.getStatus());

        // B follows A and likes the post (select carries the current state: 0 = not liked yet)
        call("follow/add", ApiResponse.class, "attention", a);
        call("comm/thumbsUpForDyn", ApiResponse.class, "Id", post.getId(), "select", 0);
        post = firstPost(2);
        assertEquals(1, post.getIsLike());
        assertEquals("1", post.getLikeNum());
        assertEquals(1, post.getStatus());

        BBSFollowAndFanceResponse follows = call("follow/getlist", BBSFollowAndFanceResponse.class, "status", 1, "pageindex", 1, "pagesize", 20);
        BBSFollowAndFanceBean followed = follows.data.dataList.get(0);
        assertEquals(a, followed.getId());
        assertEquals(R.drawable.followed, followed.getBtnRes());

        // A's messages: one new like with the post picture, one new follower not followed back
        as(tokenA);
        BBSPriceMsgResponse like = call("comm/getThumbsUpList", BBSPriceMsgResponse.class).data.get(0);
        assertEquals(b, like.getUid());
        assertEquals("http://img/1.jpg", like.getPic());
        BBSFanceMsgResponse fan = call("follow/getNew", BBSFanceMsgResponse.class).data.get(0);
        assertEquals(b, fan.getId());
        assertEquals(0, fan.getStatus());

        // A follows back: B now sees A as mutual
        call("follow/add", ApiResponse.class, "attention", b);
        as(tokenB);
        assertEquals(2, firstPost(3).getStatus());
        assertEquals(R.drawable.mutualfollowed,
                call("follow/getlist", BBSFollowAndFanceResponse.class, "status", 1).data.dataList.get(0).getBtnRes());

        // B takes the like back, A deletes the post: the lists are empty again
        call("comm/thumbsUpForDyn", ApiResponse.class, "Id", post.getId(), "select", 1);
        assertEquals("0", firstPost(3).getLikeNum());
        as(tokenA);
        call("comm/delDynamic", ApiResponse.class, "ids", Arrays.asList(post.getId()));
        as(tokenB);
        assertEquals(null, firstPost(3));
        call("follow/del", ApiResponse.class, "attention", a, "focus", "");
        assertTrue(call("follow/getlist", BBSFollowAndFanceResponse.class, "status", 1).data.dataList.isEmpty());
    }

    @Test
    public void followButtonPictureFollowsTheFollowState() {
        BBSFollowAndFanceBean bean = new BBSFollowAndFanceBean();
        assertEquals(R.mipmap.follow, bean.getBtnRes());
        bean.setStatus(1);
        assertEquals(R.drawable.followed, bean.getBtnRes());
        bean.setStatus(2);
        assertEquals(R.drawable.mutualfollowed, bean.getBtnRes());
        bean.setStatus(5);
        assertEquals(R.mipmap.follow, bean.getBtnRes());
        assertEquals(R.layout.item_bbs_follow_and_fance, bean.getLayoutID());
    }

    @Test
    public void likeCountIsKeptAsText() {
        BBSFollowBean post = new BBSFollowBean();
        post.setLikeNum(6);
        assertEquals("6", post.getLikeNum());
    }
}
