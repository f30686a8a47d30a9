/*
 * Scans a QR code with the camera and sends its text to the server to bind a Wi-Fi device.
 * ZxingHelper does the camera and decoding work. This activity serves as its decode callback, scan
 * view and handler provider, and it forwards lifecycle and permission events to the helper. On a
 * 200 bind response it sets the saved user's device id to "0" and makes Wi-Fi the current device.
 * It then sends code 5 to ScaleFragment and MyDeviceActivity and closes.
 */
package com.dorrador.health.module.setting.device;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.SurfaceView;

import com.google.zxing.Result;
import com.google.zxing.ResultPointCallback;
import com.quavovex.channel.ChannelManager;
import com.zenvavia.common.network.ApiResponse;
import com.zenvavia.zxing.ZxingHelper;
import com.zenvavia.zxing.callback.DecodeResultCallback;
import com.zenvavia.zxing.callback.ViewfinderResultPointCallback;
import com.zenvavia.zxing.view.BaseViewfinderView;
import com.zenvavia.zxing.view.BaseZxingScanView;
import com.zenvavia.zxing.view.HandlerProvider;
import com.dorrador.health.R;
import com.dorrador.health.base.MyBaseActivity;
import com.dorrador.health.bean.model.DeviceType;
import com.dorrador.health.bean.request.BindDeviceRequest;
import com.dorrador.health.bean.response.UserBean;
import com.dorrador.health.databinding.ActivityZxingScanBinding;
import com.dorrador.health.http.ApiCallBack;
import com.dorrador.health.http.HttpUtil;
import com.dorrador.health.module.scale.ScaleFragment;
import com.dorrador.health.util.DeviceUtils;
import com.dorrador.health.util.UserUtils;

import rx.Subscription;

public class ScanWifiDeviceActivity extends MyBaseActivity<ActivityZxingScanBinding> implements DecodeResultCallback, BaseZxingScanView, HandlerProvider {

    /**
     * Created in initData and released in onDestroy. onResume and onPause use it without a null
     * check, so initData must run before the first resume.
     */
    private ZxingHelper mZxingHelper;

    public static void start(Context context) {
        Intent starter = new Intent(context, ScanWifiDeviceActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_zxing_scan;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        // The activity fills every argument because it implements the callback, view and handler
        // interfaces the helper calls back into.
        mZxingHelper = new ZxingHelper(this, this, this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mZxingHelper.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mZxingHelper.onPause();
    }

    @Override
    protected void onDestroy() {
        // The null check and reset make a second call harmless, and they drop the helper's
        // reference to this activity.
        if (mZxingHelper != null) {
            mZxingHelper.onDestroy();
            mZxingHelper = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDecodeResult(Result result, Bitmap barcode) {
        // The helper is told of the result first. A non-null result's text becomes the bind
        // request value; a null result shows a tip that no device was scanned.
        mZxingHelper.onDecodeResult(result, barcode);

        if (result != null) {
            commit(result.getText());
        } else {
            showTip("为扫描到设备");
        }
    }

    @Override
    public BaseViewfinderView provideViewFinderView() {
        // Both the helper and provideResultPointCallback below take the viewfinder from this
        // layout id, so they draw on the same view.
        return (BaseViewfinderView) findViewById(R.id.viewfinder_view);
    }

    @Override
    public Handler provideHandler() {
        return mZxingHelper.provideHandler();
    }

    @Override
    public void drawViewFinder() {
        mZxingHelper.drawViewFinder();
    }

    @Override
    public SurfaceView provideSurfaceView() {
        return (SurfaceView) findViewById(R.id.preview_view);
    }

    @Override
    public ResultPointCallback provideResultPointCallback() {
        // Result points found while decoding are drawn on the same viewfinder that the helper gets
        // from provideViewFinderView.
        return new ViewfinderResultPointCallback(provideViewFinderView());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // The helper sees the permission result before the base class does.
        mZxingHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void commit(String resultString) {
        loading(true);

        BindDeviceRequest request = new BindDeviceRequest();
        // The raw scanned text is sent unchanged as the bind value.
        request.value = resultString;

        Subscription subscription = HttpUtil.request(HttpUtil.getApi().bindDevice(request), new ApiCallBack<String>() {
            @Override
            public void onSuccess(ApiResponse<String> userBeanApiResponse) {
                loading(false);
                // Only code 200 counts as bound; any other code shows the server's message and
                // leaves the screen open.
                if (userBeanApiResponse.code == 200) {
                    showTip("绑定成功");
                    // The saved user is used without a null check, so one must exist by the time a
                    // bind succeeds.
                    UserBean bean = UserUtils.getUserInfo();
                    // The device id "0" is written into the saved user and stored before the other
                    // screens are told.
                    bean.setDeviceId("0");
                    UserUtils.saveUserInfo(bean);

                    DeviceUtils.changeCurrentDevice(DeviceType.WIFI);

                    // Both notifications go out after the local state is saved; MyDeviceActivity
                    // runs updateUI for any code.
                    ChannelManager.key(ScaleFragment.class).onDo(5);
                    ChannelManager.key(MyDeviceActivity.class).onDo(5);

                    // The scanner closes only after a successful bind.
                    finish();
                } else {
                    showTip(userBeanApiResponse.message);
                }
            }

            @Override
            public void onError(String msg) {
                // A network error ends the loading state and shows the message. The screen
                // stays open.
                loading(false);
                showTip(msg);
            }
        });

        addSubscription(subscription);
    }
}
