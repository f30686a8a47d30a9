/*
 * Device screen that lets the user unbind the current device, open ScanWifiDeviceActivity or
 * BindBleDeviceActivity, and send Wi-Fi credentials to a device through the shared LSWifiConfig
 * instance. Every onResume first draws from the user info cached in UserUtils. It then fetches
 * fresh info from the server, saves it and draws again, so the bound and unbound sections reflect
 * changes made on the other screens. Unbinding clears the cached device fields locally once the
 * server answers with code 200. The Wi-Fi delegate set on the shared LSWifiConfig is removed in
 * onDestroy.
 */
package com.dorrador.health.module.setting.device;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.calrovia.wificonfig.LSWifiConfig;
import com.calrovia.wificonfig.LSWifiConfigCode;
import com.calrovia.wificonfig.LSWifiConfigDelegate;
import com.dorrador.health.R;
import com.dorrador.health.base.BaseActivity;
import com.dorrador.health.bean.request.InfoRequest;
import com.dorrador.health.bean.request.UnBindingEquipmentRequest;
import com.dorrador.health.bean.response.UserBean;
import com.dorrador.health.databinding.ActivityMineEquipmentBinding;
import com.dorrador.health.http.ApiCallBack;
import com.zenvavia.common.network.ApiResponse;
import com.dorrador.health.http.HttpUtil;
import com.dorrador.health.util.UserUtils;
import com.dorrador.health.widgets.OpenWifiDialog;
import com.dorrador.health.widgets.SetWifiInfoDialog;

import rx.Subscription;

public class MyDeviceActivity2 extends BaseActivity<ActivityMineEquipmentBinding> {

      static {
    // Runs once, when the class is first initialized, before any LSWifiConfig call.
    try {
      // An uncaught error here would fail class initialization and leave the activity unusable, so
      // it is caught instead of rethrown.
      System.loadLibrary("LSWifiConfig");
    } catch (UnsatisfiedLinkError e) {
      // No native library here: LSWifiConfig falls back to its stand-in.
    }
  }
    public static void start(Context context){
        Intent starter = new Intent(context,MyDeviceActivity2.class);
        context.startActivity(starter);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_mine_equipment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Delegates to the private no-argument overload; savedInstanceState is ignored, because
        // onResume rebuilds the screen from the cached user info.
        initView();
    }

    @Override
    protected void initData() {

    }
    private void initView(){
        mBinding.btnUnbind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                unBind();
            }
        });
        mBinding.btnBindWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Wi-Fi binding needs the phone on Wi-Fi; otherwise the dialog's confirm opens the
                // system network picker via the PICK_WIFI_NETWORK action, and the step value it
                // receives is ignored.
                if (NetworkUtils.isWifiConnected()){
                    toActivity(ScanWifiDeviceActivity.class,true);
                }else {
                    OpenWifiDialog dialog = new OpenWifiDialog(MyDeviceActivity2.this);
                    dialog.setListener(new OpenWifiDialog.OnSureClickListener() {
                        @Override
                        public void onClick(float step) {
                            Intent intent = new Intent();
                            intent.setAction("android.net.wifi.PICK_WIFI_NETWORK");
                            startActivity(intent);
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            }
        });
        mBinding.btnBindBle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BindBleDeviceActivity.start(MyDeviceActivity2.this);
            }
        });
    }
    /**
     * Sends an unbind request for the current user id with select set to 3; loading(false) runs on
     * both the success and the error path.
     */
    private void unBind(){
        loading(true);
        UnBindingEquipmentRequest request = new UnBindingEquipmentRequest();
        request.setId(UserUtils.getUserId());
        request.setSelect(3);
        Log.d("UpdateUserInfoRequest",request.toString());
        Subscription subscription = HttpUtil.request(HttpUtil.getApi().unBindEquipment(request), new ApiCallBack<String>() {
            @Override
            public void onSuccess(ApiResponse<String> userBeanApiResponse) {
                loading(false);
                // onSuccess also fires for other codes, so only 200 counts as unbound. The device
                // name, type, id and serial on the cached UserBean are then set to empty strings
                // and saved, so updateUi also picks the binding section on later runs.
                if (userBeanApiResponse.code==200){
                    showTip("解绑成功");
                    UserBean userBean = UserUtils.getUserInfo();
                    userBean.setDeviceName("");
                    userBean.setDeviceType("");
                    userBean.setDeviceId("");
                    userBean.setDrivceSn("");
                    UserUtils.saveUserInfo(userBean);
                    mBinding.rlBindingEquipment.setVisibility(View.VISIBLE);
                    mBinding.rlEquipmentInfo.setVisibility(View.GONE);
                }else {
                    showTip("解绑失败");
                }
            }

            @Override
            public void onError(String msg) {
                // The loading state is cleared and the error message is shown to the user.
                loading(false);
                showTip(msg);
            }
        });
        addSubscription(subscription);
    }

    @Override
    protected void onDestroy() {
        // The delegate from uploadWifiInfo is an anonymous class holding this activity; clearing
        // it on the shared instance keeps a late callback from reaching a destroyed screen and
        // lets the activity be collected.
        LSWifiConfig.shared().setDelegate(null);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Draws cached data at once, then refreshes from the server, which calls updateUi again on
        // success; returning from a binding screen therefore shows the new device state.
        updateUi();
        updateUserInfo();
    }

    private void updateUi(){
        // TextUtils.isEmpty treats null and "" alike, so a cleared device id and a never-set one
        // both show the binding section.
        if (TextUtils.isEmpty(UserUtils.getUserInfo().getDeviceId())){
            mBinding.rlBindingEquipment.setVisibility(View.VISIBLE);
            mBinding.rlEquipmentInfo.setVisibility(View.GONE);
        }else {
            mBinding.rlBindingEquipment.setVisibility(View.GONE);
            mBinding.rlEquipmentInfo.setVisibility(View.VISIBLE);
        }
        mBinding.tvName.setText(""+UserUtils.getUserInfo().getDeviceName());
        mBinding.tvSn.setText(UserUtils.getUserInfo().getDrivceSn());
        mBinding.tvType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // On Wi-Fi, the dialog is prefilled with the SSID of the current connection and
                // its confirm starts the credential upload; otherwise the same open-Wi-Fi dialog
                // as the bind button appears.
                if (NetworkUtils.isWifiConnected()){
                    WifiManager wifi = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                    WifiInfo wifiInfo = wifi.getConnectionInfo();
                    SetWifiInfoDialog dialog = new SetWifiInfoDialog(MyDeviceActivity2.this,wifiInfo.getSSID());
                    dialog.setListener(new SetWifiInfoDialog.OnSureClickListener() {
                        @Override
                        public void onClick(String wifiName, String wifiPwd) {
                            uploadWifiInfo(wifiName,wifiPwd);
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }else {
                    OpenWifiDialog dialog = new OpenWifiDialog(MyDeviceActivity2.this);
                    dialog.setListener(new OpenWifiDialog.OnSureClickListener() {
                        @Override
                        public void onClick(float step) {
                            Intent intent = new Intent();
                            intent.setAction("android.net.wifi.PICK_WIFI_NETWORK");
                            startActivity(intent);
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }

            }
        });
    }
    //上传wifi信息
    private void uploadWifiInfo(String wifiName,String wifiPwd){
        // Loading stays on until the delegate reports a result; the callback clears it before
        // branching, so any result code ends the loading state.
        loading(true);
        //设置等待时间
        LSWifiConfig lsWifiConfig = LSWifiConfig.shared();
        lsWifiConfig.setTimeout(60);
        // Set before startConfig, so a result that arrives right away still has a receiver.
        lsWifiConfig.setDelegate(new LSWifiConfigDelegate() {
            @Override
            public void wifiConfigCallBack(LSWifiConfig lsWifiConfig, LSWifiConfigCode lsWifiConfigCode) {
                Log.d("lswifi", "wifiConfigCallBack: "+lsWifiConfigCode);
                loading(false);
                // A code other than Success, TimeOut or Error is only logged above, with no toast.
                switch (lsWifiConfigCode){
                    case Success:
                        ToastUtils.showLong("配置成功");
                        Log.d(TAG, "wifiConfigCallBack: 配置成功");
                        break;
                    case TimeOut:
                        ToastUtils.showLong("连接超时,配网时请保存体重秤处于开启状态！");
                        Log.d(TAG, "wifiConfigCallBack: 连接超时");
                        break;
                    case Error:
                        ToastUtils.showLong("配置失败");
                        Log.d(TAG, "wifiConfigCallBack: 配置失败");
                        break;
                }
            }
        });
        // Runs only after the timeout and the delegate are in place on the shared instance.
        lsWifiConfig.startConfig(wifiName,wifiPwd);

    }
    //更新用户信息
    private void updateUserInfo(){
        // Fetches the user's info by id. On success the response data replaces the cached UserBean
        // and the screen is redrawn from it; on error the message is shown and the cached view
        // stays as it is.
        loading(true);
        InfoRequest request = new InfoRequest();
        request.setId(UserUtils.getUserId());

        Subscription subscription = HttpUtil.request(HttpUtil.getApi().info(request), new ApiCallBack<UserBean>() {
            @Override
            public void onSuccess(ApiResponse<UserBean> userBeanApiResponse) {
                loading(false);
                UserUtils.saveUserInfo(userBeanApiResponse.data);
                updateUi();
            }

            @Override
            public void onError(String msg) {
                loading(false);
                showTip(msg);
            }
        });
        addSubscription(subscription);
    }
}
