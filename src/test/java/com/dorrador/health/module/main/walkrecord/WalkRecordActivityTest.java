package com.dorrador.health.module.main.walkrecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.dorrador.health.R;
import com.dorrador.health.SharedPreferences.Sp;
import com.dorrador.health.bean.request.LoginRequest;
import com.dorrador.health.component.AppComponent;
import com.dorrador.health.component.ComponentHolder;
import com.dorrador.health.db.IDB;
import com.dorrador.health.http.HttpModule;
import com.dorrador.health.http.HttpUtil;
import com.dorrador.health.module.main.WalkContract;
import com.dorrador.health.module.main.presenter.WalkPresenter;
import com.zenvavia.common.network.ServerInterceptor;
import com.zenvavia.common.widget.tv.VerticalTextTextView;

import java.util.List;

import backend.BackendServer;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import org.junit.After;
import org.junit.Before;
import org.junit.Ignore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Walk record job: the walk tab's upload of today's steps (record/addStep) shows in the record
 * screen, whose day page reads count/activerecord from the backend stand-in and gives today's
 * steps with their calories, distance, target and share of the target.
 */
@RunWith(RobolectricTestRunner.class)
@Ignore("runs once android.databinding.DataBinderMapper compiles (it needs every binding it names)")
public class WalkRecordActivityTest {
    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = BackendServer.start(0);
        System.setProperty(ServerInterceptor.PROPERTY, server.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        Sp sp = new Sp(app.getSharedPreferences("SP_file_name", Context.MODE_PRIVATE));
        HttpModule http = new HttpModule("http://localhost/", false);
        OkHttpClient client = http.providerOkHttpClient();
        Retrofit retrofit = http.providerRetrofit(client, http.providerConverterFactory(), http.providerCallAdapterFactory());
        ComponentHolder.setAppComponent(new AppComponent() {
            public Context getContext() { return app; }
            public Retrofit getRetrofit() { return retrofit; }
            public IDB getDb() { return null; }
            public Sp getSp() { return sp; }
            public OkHttpClient getOkHttpClient() { return client; }
        });
        LoginRequest login = new LoginRequest();
        login.setAccount("13800000001");
        login.setPassWord("coach123");
        sp.saveNormalInfo("tokenid", HttpUtil.getApi().login(login).toBlocking().first().data.getToken());
    }

    @After
    public void stop() {
        System.clearProperty(ServerInterceptor.PROPERTY);
        server.stop();
    }

    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void uploadedStepsShowOnTheDayPage() throws Exception {
        boolean[] uploaded = new boolean[1];
        new WalkPresenter(new UploadView(() -> uploaded[0] = true)).addStep(6665, 6665 / 1333f);
        idleUntil(() -> uploaded[0]);
        assertTrue(uploaded[0]);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WalkRecordActivity.class).putExtra("parm1", 10000);
        WalkRecordActivity activity = Robolectric.buildActivity(WalkRecordActivity.class, intent).setup().get();
        Fragment day = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getArguments().getInt("parm1") == AngeBarChartView.DAY) day = f;
        }
        VerticalTextTextView walk = day.getView().findViewById(R.id.tv_walk);
        idleUntil(() -> walk.getTopText() != null && !walk.getTopText().isEmpty());

        assertEquals("今天步数记录", ((TextView) day.getView().findViewById(R.id.tv_record)).getText().toString());
        assertEquals("6665", walk.getTopText());
        assertEquals("310.8", ((VerticalTextTextView) day.getView().findViewById(R.id.tv_1)).getTopText());
        assertEquals("5.0", ((VerticalTextTextView) day.getView().findViewById(R.id.tv_2)).getTopText());
        assertEquals("10000", ((VerticalTextTextView) day.getView().findViewById(R.id.tv_3)).getTopText());
        assertEquals("66%", ((VerticalTextTextView) day.getView().findViewById(R.id.tv_4)).getTopText());
    }

    /** The walk tab as the presenter sees it, reduced to the upload answer. */
    private static class UploadView implements WalkContract.View {
        private final Runnable onUploaded;
        private final CompositeSubscription subscriptions = new CompositeSubscription();

        UploadView(Runnable onUploaded) { this.onUploaded = onUploaded; }
        public void getActiverecordCallback(List<Float> list) { }
        public void addStepCallback() { onUploaded.run(); }
        public void addSubscription(Subscription subscription) { subscriptions.add(subscription); }
        public void removeAllSubscription() { subscriptions.clear(); }
        public CompositeSubscription getCompositeSubscription() { return subscriptions; }
        public void showLoading(boolean isShow) { }
        public void hideLoading() { }
        public void showTip(String msg) { throw new AssertionError(msg); }
        public void showTip(String msg, int duration) { throw new AssertionError(msg); }
        public Context getContext() { return RuntimeEnvironment.getApplication(); }
        public Dialog provideProgressDialog() { return null; }
        public void destroy() { }
    }
}
