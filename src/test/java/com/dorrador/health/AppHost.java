package com.dorrador.health;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrador.health.bean.response.UserBean;
import com.dorrador.health.http.MyRequestHelper;
import com.dorrador.health.module.main.MainActivity;
import com.dorrador.health.service.StepService;
import com.dorrador.health.util.UserUtils;
import com.google.gson.Gson;
import com.zenvavia.common.utils.SPUtil;
import com.zenvavia.common.network.ApiResponse;
import com.zenvavia.common.network.OnRequestCallBack;
import com.zenvavia.common.network.RequestHelper;
import com.zenvavia.common.network.ServerInterceptor;

import org.junit.Assert;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import rx.Scheduler;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/**
 * The phone's part under Robolectric: the backend stand-in on a free port with the app pointed at it
 * (the health.server setting), activities started as the system starts them, and what a screen shows.
 */
public final class AppHost {

    private static BackendServer server;
    private static Object serverApp;
    /** The app's background work (its requests and their parsing) handed to Schedulers.io() and not yet done. */
    private static final AtomicInteger onTheirWay = new AtomicInteger();
    private static final ExecutorService ioThreads = Executors.newCachedThreadPool();
    private static final Scheduler countedIo = Schedulers.from(command -> {
        onTheirWay.incrementAndGet();
        ioThreads.execute(() -> {
            try {
                command.run();
            } finally {
                onTheirWay.decrementAndGet();
            }
        });
    });

    private AppHost() {
    }

    /** Starts a fresh backend stand-in for each test's application and points every request of the app at it. */
    public static BackendServer backend() {
        if (server == null || serverApp != RuntimeEnvironment.getApplication()) {
            if (server != null) {
                server.stop();
            }
            server = BackendServer.start(0);
            serverApp = RuntimeEnvironment.getApplication();
            System.setProperty(ServerInterceptor.PROPERTY, server.baseUrl());
            RxJavaHooks.setOnIOScheduler(io -> countedIo);
            // The system's side of bindService: the running step service hands out its binder.
            Intent step = new Intent(RuntimeEnvironment.getApplication(), StepService.class);
            Shadows.shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(step,
                    step.getComponent(), Robolectric.buildService(StepService.class, step).create().get().onBind(step));
        }
        return server;
    }

    /** Creates, starts and resumes the activity the intent names, as the system would. */
    public static Activity launch(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Launches the activity that the given one started last, or null when it started none. */
    public static Activity follow(Activity from) {
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        return next == null ? null : launch(next);
    }

    /** Lets the main looper and the app's background requests finish. */
    public static void idle() {
        waitFor(() -> false, 20);
    }

    /**
     * Runs the main looper while the backend answers, until the condition holds (5 s at most), and then until
     * every request the app has on its way has answered and been handled (see settle).
     */
    public static void waitFor(BooleanSupplier done) {
        waitFor(done, 200);
    }

    /** Runs the main looper until no request of the app is on its way and nothing is left to run (5 s at most). */
    public static void settle() {
        run(() -> onTheirWay.get() == 0 && Shadows.shadowOf(Looper.getMainLooper()).isIdle(), 200);
    }

    private static void waitFor(BooleanSupplier done, int rounds) {
        run(done, rounds);
        settle();
    }

    private static void run(BooleanSupplier done, int rounds) {
        for (int i = 0; i < rounds && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** Sends one request through the app's MyRequestHelper as the signed-in user; fails on an error reply. */
    public static ApiResponse call(String path, Object... params) {
        backend();
        Object[] result = new Object[2];
        RequestHelper helper = MyRequestHelper.getInstance().interfac("https://api.example/" + path).clazz(ApiResponse.class);
        for (int i = 0; i < params.length; i += 2) {
            helper.addParm((String) params[i], params[i + 1]);
        }
        helper.post(new OnRequestCallBack<ApiResponse>() {
            public void onSuccess(int code, String msg, ApiResponse data) {
                result[0] = data;
                result[1] = "ok";
            }

            public void onError(int code, String msg) {
                result[1] = "error " + code + " " + msg;
            }
        });
        waitFor(() -> result[1] != null);
        Assert.assertEquals(path, "ok", result[1]);
        return (ApiResponse) result[0];
    }

    /** Registers the account and signs it in (see signIn). */
    public static UserBean login(String account, String password) {
        UserUtils.removeUserInfo();
        call("user/reg", "account", account, "passWord", password);
        return signIn(account, password);
    }

    /** Signs the account in and stores the signed-in user as the login screen does. */
    public static UserBean signIn(String account, String password) {
        UserUtils.removeUserInfo();
        Object data = call("user/login", "account", account, "passWord", password).data;
        Gson gson = new Gson();
        UserBean user = gson.fromJson(gson.toJson(data), UserBean.class);
        UserUtils.saveUserToSp(user);
        return user;
    }

    /**
     * Gives the signed-in account, new and so without a profile, the one its weighings need through the app's
     * profile route (user/update): male, born 1990-01-01, 170 cm, a 60 kg target; stored as the app stores it.
     */
    public static UserBean profile() {
        call("user/update", "Id", UserUtils.getUserId(), "select", 2, "sex", "1", "birthday", "1990-01-01", "height", "170");
        call("user/update", "Id", UserUtils.getUserId(), "select", 0, "targetWeight", "60");
        return storeUserInfo();
    }

    /** Reads the signed-in user back from the server (user/info) and stores it as the app does after a change. */
    public static UserBean storeUserInfo() {
        Gson gson = new Gson();
        UserBean user = gson.fromJson(gson.toJson(call("user/info", "Id", UserUtils.getUserId()).data), UserBean.class);
        UserUtils.saveUserInfo(user);
        return user;
    }

    /** The texts a person sees on the activity's window, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The launcher activity of the manifest, started as a phone starts it. */
    public static Activity launchApp() {
        backend();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        Intent resolved = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(
                RuntimeEnvironment.getApplication().getPackageName());
        return launch(resolved != null ? resolved : main);
    }

    /** Launches the app (see launchApp) and follows the screens it starts while each one finishes. */
    public static Activity launchAppSettled() {
        Activity screen = launchApp();
        Activity next;
        while (screen.isFinishing() && (next = follow(screen)) != null) {
            screen = next;
        }
        return screen;
    }

    /**
     * Signs a new account in (see login) and starts the app as a phone does for a user who has seen the
     * guide, landing on MainActivity.
     */
    public static Activity startSignedIn(String account, String password) {
        login(account, password);
        SPUtil.put("isGuide", false);
        return launchAppSettled();
    }

    /** Starts the app as a phone does (see launchAppSettled), past the first-run guide, landing on MainActivity. */
    public static Activity startPastGuide() {
        Activity screen = launchAppSettled();
        if (!(screen instanceof MainActivity)) {
            ((ViewPager) screen.findViewById(R.id.vp)).setCurrentItem(2);
            screen.findViewById(R.id.btn_jump).performClick(); // 立即体验 on the last page
            screen = follow(screen);
        }
        return screen;
    }

    /** The host's fragment of the given type; fails when it has none. */
    public static <T extends Fragment> T fragment(FragmentActivity host, Class<T> type) {
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Taps the first shown view whose text is the given one, as a person taps it; false when none shows. */
    public static boolean clickText(Activity activity, String text) {
        return clickText(activity.getWindow().getDecorView(), text);
    }

    /** Taps the first shown view under root whose text is the given one, as a person taps it; false when none shows. */
    public static boolean clickText(View root, String text) {
        View view = findShown(root, text);
        if (view == null) {
            return false;
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
        return true;
    }

    /** The first shown view in the tree of view (itself included) whose text is the given one, or null. */
    public static View findShown(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findShown(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the first view under root whose text is the given one, shown or not, as a person taps it. */
    public static void tap(View root, String text) {
        View found = findAny(root, text);
        while (!found.isClickable()) {
            found = (View) found.getParent();
        }
        found.performClick();
        idle();
    }

    /** The first view in the tree of view (itself included) whose text is the given one, shown or not, or null. */
    public static View findAny(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findAny(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view of the given type in the tree of view (itself included), or null. */
    public static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
