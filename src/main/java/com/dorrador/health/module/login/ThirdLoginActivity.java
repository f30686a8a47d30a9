/*
 * Lets the user authorize or revoke access to the WEIXIN platform through the Umeng share SDK, and
 * shows the returned user data as text. isauth caches whether the SDK reports an existing
 * authorization. getAuth refreshes it along with the left title button's label, and the left
 * button uses it to choose between deleting the authorization and requesting platform info.
 * Results come back through authListener, which refreshes the state after completion or error.
 * onActivityResult passes every result on to the SDK.
 */
package com.dorrador.health.module.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zenvavia.common.aspect.PresenterAspect;
import com.zenvavia.common.widget.TitleView;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dorrador.health.R;
import com.dorrador.health.base.MyBaseActivity;
import com.dorrador.health.databinding.ActivityThirdLoginBinding;

import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ThirdLoginActivity extends MyBaseActivity<ActivityThirdLoginBinding> {
    private static JoinPoint.StaticPart onDestroyJoinPoint = null;
    /**
     * Authorization state as of the last getAuth call; the listener reads it to tell a revoke
     * result from an info result.
     */
    private boolean isauth;
    private SHARE_MEDIA share_media = SHARE_MEDIA.WEIXIN;

    static {
        initJoinPoints();
    }

    // join point passed to PresenterAspect when onDestroy runs
    private static void initJoinPoints() {
        Factory factory = new Factory("ThirdLoginActivity.java", ThirdLoginActivity.class);
        onDestroyJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onDestroy", "com.dorrador.health.module.login.ThirdLoginActivity", "", "", "",
                        "void"), 116);
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, ThirdLoginActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_third_login;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        UMShareConfig config = new UMShareConfig();
        // The config is set on the shared API before the first authorization check and before any
        // info request.
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(config);
        getAuth();
        mBinding.titleView.setOnTittleMenuClickListener(new TitleView.OnTittleMenuClickListener() {
            @Override
            public void onMenuLeftClick(View view) {
                if (isauth) {
                    UMShareAPI.get(ThirdLoginActivity.this).deleteOauth(ThirdLoginActivity.this, share_media, authListener);
                } else {
                    UMShareAPI.get(ThirdLoginActivity.this).getPlatformInfo(ThirdLoginActivity.this, share_media, authListener);
                }
            }

            @Override
            public void onMenuRightClick(View view) {

            }
        });
    }

    private void getAuth() {
        isauth = UMShareAPI.get(this).isAuthorize(this, share_media);
        if (isauth) {
            mBinding.titleView.setMenuLeftText("删除授权");
        } else {
            mBinding.titleView.setMenuLeftText("授权");
        }
    }


    /**
     * Created with the instance, so it already exists when the title button can first use it.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            showTip("开始授权(" + platform.toString() + ")");
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // isauth still holds the state from before the action, so true here means a revoke
            // just finished.
            if (isauth) {
                showTip("解除授权成功");
            } else {
                String temp = "";
                // Each map entry becomes one "key : value" line, so a map with keys a and b gives
                // two lines, and an empty map clears the text.
                for (String key : data.keySet()) {
                    temp = temp + key + " : " + data.get(key) + "\n";
                }
                mBinding.tvInfo.setText(temp);
            }
            // Re-reads the state so isauth and the button label match the outcome of the action.
            getAuth();
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            if (isauth) {
                showTip("失败了");
                mBinding.tvInfo.setText("");
            } else {
                mBinding.tvInfo.setText("错误" + t.getMessage());
                showTip("onError:" + platform.toString());
            }

            getAuth();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            // Cancelling does not call getAuth, so isauth and the label keep their previous
            // values.
            showTip("取消授权(" + platform.toString());
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the SDK, which may be waiting on a screen it opened for
        // authorization.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        try {
            JoinPoint point = Factory.makeJP(onDestroyJoinPoint, this, this);
            PresenterAspect.aspectOf().onDestoryTriggered(point);
            super.onDestroy();
            // The SDK is released after super.onDestroy, once the aspect has been told.
            UMShareAPI.get(this).release();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
