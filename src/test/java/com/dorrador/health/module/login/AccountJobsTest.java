/*
 * Drives the account screens end to end under Robolectric. Each test launches the app through
 * AppHost, registers accounts directly with AppHost.call where a user must already exist, types
 * into fields and clicks by visible text. Server replies arrive asynchronously, so the test waits
 * on them before asserting on field errors, toasts, dialogs and the login kept by UserUtils. The
 * helpers at the bottom find views by id or by exact text, and loginScreen marks the guide as seen
 * so a launch lands on LoginActivity. The WeChat test presets an identity through the static
 * UMShareAPI.setIdentity, which the @After method clears.
 */
package com.dorrador.health.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrador.health.AppHost;
import com.dorrador.health.R;
import com.dorrador.health.module.main.MainActivity;
import com.dorrador.health.module.setting.SettingAcitivity;
import com.dorrador.health.util.UserUtils;
import com.umeng.socialize.UMShareAPI;
import com.zenvavia.common.utils.SPUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;

/**
 * Account jobs, each from the app's start against the backend stand-in: log in, register,
 * forgotten password with a pin (the phone typed with its 0086 area code), log out from settings, WeChat login with a phone bound on the bind screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Runs after every test, including failed ones, so the static identity set by the WeChat test
     * cannot carry over into later tests that share the same UMShareAPI state.
     */
    @After
    public void noIdentity() {
        UMShareAPI.setIdentity(null);
    }

    @Test
    public void loginRefusesEmptyFieldsAndWrongPasswordThenOpensMain() {
        AppHost.backend();
        // The account is registered on the backend before any screen opens, so the login below has
        // a real user to find. The phone typed first differs in its last digits, which brings the
        // unknown-user reply first.
        AppHost.call("user/reg", "account", "13800000051", "passWord", "123456");
        Activity login = loginScreen();

        // Each empty field is refused locally, with no request: the phone first, then the
        // password. Each refusal appears as an error on its own EditText, not as a toast.
        AppHost.clickText(login, "登录");
        assertEquals("请输入手机号", field(login, R.id.et_login_phone).getError().toString());
        type(login, R.id.et_login_phone, "13800000059");
        AppHost.clickText(login, "登录");
        assertEquals("请输入密码", field(login, R.id.et_login_password).getError().toString());
        type(login, R.id.et_login_password, "654321");
        AppHost.clickText(login, "登录");
        // String.valueOf turns a missing error into the text "null", so the wait keeps polling
        // until the reply sets the message instead of throwing on a null.
        AppHost.waitFor(() -> "用户不存在".contentEquals(String.valueOf(field(login, R.id.et_login_phone).getError())));
        assertEquals("用户不存在", field(login, R.id.et_login_phone).getError().toString());
        type(login, R.id.et_login_phone, "13800000051");
        AppHost.clickText(login, "登录");
        AppHost.waitFor(() -> field(login, R.id.et_login_password).getError() != null);
        assertEquals("密码错误", field(login, R.id.et_login_password).getError().toString());
        // Both server refusals leave the login screen open and nobody signed in.
        assertFalse(login.isFinishing());
        assertFalse(UserUtils.isLogined());

        type(login, R.id.et_login_password, "123456");
        AppHost.clickText(login, "登录");
        // Success finishes the login activity, and AppHost.follow opens the activity it started.
        AppHost.waitFor(login::isFinishing);
        Activity main = AppHost.follow(login);
        assertTrue(main instanceof MainActivity);
        assertTrue(UserUtils.isLogined());
        // The expected nickname is 用户 followed by the account's last four digits.
        assertEquals("用户0051", UserUtils.getUserInfo().getNickName());
        // the id in the new system comes with the sync after the login
        AppHost.clickText(main, "我的");
        // The expected text is "ID: " plus the stored user id. The wait gives the post-login sync
        // time to redraw the 我的 page.
        String id = "ID: " + UserUtils.getUserId();
        AppHost.waitFor(() -> AppHost.texts(main).contains(id));
        // The message argument prints every visible text if the id never shows up.
        assertTrue(AppHost.texts(main).toString(), AppHost.texts(main).contains(id));
    }

    @Test
    public void registerSignsInAndOpensMain() {
        AppHost.backend();
        Activity login = loginScreen();
        AppHost.clickText(login, "注册账号");
        Activity register = AppHost.follow(login);
        assertTrue(register instanceof RegisterActivity);

        // Five characters break the 6–16 letter-or-digit rule. The toast names the account even
        // though both password fields are still empty, so the account rule is checked first.
        type(register, R.id.et_sign_in_account, "abc12");
        AppHost.clickText(register, "注册");
        assertEquals("请输入6-16位数字/字母的用户账号", ShadowToast.getTextOfLatestToast());
        type(register, R.id.et_sign_in_account, "abc123");
        type(register, R.id.et_sign_in_password, "123456");
        // The repeat differs from the password in its last digit only.
        type(register, R.id.et_re_login_password, "123457");
        AppHost.clickText(register, "注册");
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());

        type(register, R.id.et_re_login_password, "123456");
        AppHost.clickText(register, "注册");
        // A successful registration signs in and opens the main screen directly, with no login
        // step.
        AppHost.waitFor(register::isFinishing);
        assertTrue(AppHost.follow(register) instanceof MainActivity);
        assertEquals("abc123", UserUtils.getUserInfo().getAccount());
        assertTrue(UserUtils.isLogined());
        // a new account has no height or birthday yet: the app asks for them
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing()
                && find(d.getWindow().getDecorView(), "请先完善身高、生日等个人资料，以便准确计算身体数据") != null));
    }

    @Test
    public void forgottenPasswordIsResetWithThePinThenLogsIn() {
        // The backend handle is kept so the pin it issues can be read later.
        BackendServer backend = AppHost.backend();
        AppHost.call("user/reg", "account", "13800000052", "passWord", "123456");
        Activity login = loginScreen();
        AppHost.clickText(login, "忘记密码");
        Activity forget = AppHost.follow(login);
        assertTrue(forget instanceof ForgetPwdActivity);

        // A six-digit number fails the local format check as a toast, and no request is sent.
        type(forget, R.id.et_forget_phone, "138000");
        AppHost.clickText(forget, "获取验证码");
        assertEquals("手机号码格式不正确!", ShadowToast.getTextOfLatestToast());
        // A well-formed number that was never registered gets a failure toast, which comes back
        // asynchronously.
        type(forget, R.id.et_forget_phone, "13800000099");
        AppHost.clickText(forget, "获取验证码");
        AppHost.waitFor(() -> "发送失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("发送失败", ShadowToast.getTextOfLatestToast());
        // The registered phone is typed with its 0086 prefix, yet the pin below is found under the
        // bare 11-digit number.
        type(forget, R.id.et_forget_phone, "008613800000052");
        AppHost.clickText(forget, "获取验证码");
        Button send = forget.findViewById(R.id.btn_forget_send_code);
        // The button disables itself once the code request succeeds, which starts the countdown.
        AppHost.waitFor(() -> !send.isEnabled());
        // One second on the main looper moves the countdown from 60 to 59, which gives the label
        // checked next.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("59秒后重新获取", send.getText().toString());
        String pin = backend.pin("13800000052");
        assertNotNull(pin);

        // This code is sure to be wrong: 000000, or 111111 if the real pin happens to be 000000.
        type(forget, R.id.et_forget_code, pin.equals("000000") ? "111111" : "000000");
        type(forget, R.id.et_forget_new_pwd, "abcdef");
        type(forget, R.id.et_forget_new_pwd_again, "abcdef");
        AppHost.clickText(forget, "提交");
        AppHost.waitFor(() -> "验证码输入错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("验证码输入错误", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.et_forget_code, pin);
        AppHost.clickText(forget, "提交");
        AppHost.waitFor(forget::isFinishing);
        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());

        // Another 61 seconds runs the countdown out, so the button is enabled again with its first
        // label. The test still holds the button although its activity has finished.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        assertTrue(send.isEnabled());
        assertEquals("获取验证码", send.getText().toString());

        // The same login screen stayed open under the reset screen, and the new password now signs
        // in.
        type(login, R.id.et_login_phone, "13800000052");
        type(login, R.id.et_login_password, "abcdef");
        AppHost.clickText(login, "登录");
        AppHost.waitFor(login::isFinishing);
        assertTrue(AppHost.follow(login) instanceof MainActivity);
    }

    @Test
    public void logoutFromSettingsOpensLoginAndForgetsTheUser() {
        // AppHost.startSignedIn returns a main screen that is already signed in for this account,
        // so no login screen is driven.
        Activity main = AppHost.startSignedIn("13800000053", "123456");
        assertTrue(main instanceof MainActivity);
        AppHost.clickText(main, "我的");
        AppHost.clickText(main, "设置");
        Activity settings = AppHost.follow(main);
        assertTrue(settings instanceof SettingAcitivity);

        AppHost.clickText(settings, "退出登录");
        // Logout asks for confirmation in a dialog. Its button is found by text in the dialog's
        // own view tree, because it is not part of the settings layout.
        click(ShadowDialog.getLatestDialog(), "确定");
        AppHost.waitFor(settings::isFinishing);
        assertTrue(AppHost.follow(settings) instanceof LoginActivity);
        // After logout the token reads as an empty string, not null, and the stored user info is
        // gone.
        assertEquals("", UserUtils.getToken());
        assertNull(UserUtils.getUserInfo());
        assertFalse(UserUtils.isLogined());
    }

    @Test
    public void unknownWechatIdentityBindsAPhoneThenSignsInDirectly() {
        AppHost.backend();
        // The openid, unionid, name and gender keys form the identity that UMShareAPI hands to the
        // app on a WeChat login.
        Map<String, String> identity = new HashMap<>();
        identity.put("openid", "o-wx-54");
        identity.put("unionid", "u-wx-54");
        identity.put("name", "微信小王");
        identity.put("gender", "男");
        UMShareAPI.setIdentity(identity);

        Activity login = loginScreen();
        AppHost.clickText(login, "微信登录");
        // The WeChat reply is asynchronous. Because an unknown identity leads to the bind screen
        // rather than finishing the login, the test waits for any started activity.
        AppHost.waitFor(() -> Shadows.shadowOf(login).peekNextStartedActivity() != null);
        Activity bind = AppHost.follow(login);
        assertTrue(bind instanceof WeChatBindActivity);
        AppHost.clickText(bind, "完成");
        // The bind screen reuses the login phone field's id and gives the same empty-phone error.
        assertEquals("请输入手机号", field(bind, R.id.et_login_phone).getError().toString());
        type(bind, R.id.et_login_phone, "13800000054");
        AppHost.clickText(bind, "完成");
        AppHost.waitFor(bind::isFinishing);
        assertTrue(AppHost.follow(bind) instanceof MainActivity);
        // The account is the bound phone, and the nickname comes from the identity's name.
        assertEquals("13800000054", UserUtils.getUserInfo().getAccount());
        assertEquals("微信小王", UserUtils.getUserInfo().getNickName());

        // The stored user is cleared and a fresh login screen repeats the WeChat login with the
        // same identity. This time it finishes straight into the main screen, with no bind step.
        UserUtils.removeUserInfo();
        Activity again = AppHost.launch(new Intent(login, LoginActivity.class));
        AppHost.clickText(again, "微信登录");
        AppHost.waitFor(again::isFinishing);
        assertTrue(AppHost.follow(again) instanceof MainActivity);
        assertEquals("13800000054", UserUtils.getUserInfo().getAccount());
    }

    /** The app started again after the first run (the guide already seen), not signed in: the login screen. */
    private static Activity loginScreen() {
        // With the flag stored as false, the launcher goes on to the login screen and skips the
        // guide.
        SPUtil.put("isGuide", false);
        Activity login = AppHost.follow(AppHost.launchApp());
        assertTrue(login instanceof LoginActivity);
        return login;
    }

    /**
     * The view is returned as a TextView so its error can be read; an EditText is a TextView, so
     * both field ids work.
     */
    private static TextView field(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /**
     * setText fires the field's text watchers but sends no key events.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void click(Dialog dialog, String text) {
        // A missing button fails the test with its text as the message. The idle afterwards lets
        // the click's work run before the caller goes on.
        View view = find(dialog.getWindow().getDecorView(), text);
        assertNotNull(text, view);
        view.performClick();
        AppHost.idle();
    }

    /**
     * A depth-first search that returns the first TextView whose whole text equals the target,
     * trying children in order, or null if none matches. A ViewGroup is never a TextView, so both
     * checks can run on the same view.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }
}
