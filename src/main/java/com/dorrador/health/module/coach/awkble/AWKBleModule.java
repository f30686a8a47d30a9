/*
 * Wraps a Bluetooth scale SDK's device manager so an Activity can scan for scales and receive
 * body-composition results. startScan checks Bluetooth, location and the phone-state permission,
 * then starts the manager and scans with a fixed model list. Each advertised device is reported to
 * the search listener on the UI thread, gets the scale data listener attached and becomes the
 * current device. Scale data arrives as JSON parsed into BodyInfo: code 200 is answered by giving
 * the current device the user's age, height and gender, and code 0 is forwarded to the
 * receive-data listener. mContext must be an Activity, since it is cast for permission requests
 * and runOnUiThread.
 */
package com.dorrador.health.module.coach.awkble;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.zenvavia.common.utils.ToastUtil;
import com.quanolin.vtble.VTDevice;
import com.quanolin.vtble.VTDeviceManager;
import com.quanolin.vtble.VTDeviceScale;
import com.quanolin.vtble.VTModelIdentifier;
import com.dorrador.health.BuildConfig;
import com.dorrador.health.R;
import com.dorrador.health.bean.model.BodyMessageModel;
import com.dorrador.health.module.coach.bean.BodyInfo;
import com.dorrador.health.util.BleUtil;
import com.dorrador.health.util.UserUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class AWKBleModule {
    public static final String BLE_MODULE_NAME = "AWK_DEVICE";
    /**
     * True from a successful startScan until stopScan or the manager's onScanStop callback;
     * destroy leaves it unchanged.
     */
    private boolean isScan = false;
    Context mContext;
    private OnSearchResultListener mOnSearchResultListener;
    private OnReceiveDataListener mOnReceiveDataListener;
    private VTDeviceManager mDeviceManager;
    private ArrayList<VTModelIdentifier> mList;
    private VTDeviceScale device;
    private JSONObject userJson;
    /**
     * Optional profile set by setUserInfo; when null, the profile is read from UserUtils instead.
     */
    private BodyMessageModel userInfo;

    private BodyInfo bodyInfo;
    private BodyInfo.DetailsBean nullDetails, details;

    /**
     * Attached to every advertised device, so data from any of them lands here and overwrites
     * bodyInfo and details.
     */
    private VTDeviceScale.VTDeviceScaleListener mListener = new VTDeviceScale.VTDeviceScaleListener() {

        @Override
        public void onDataAvailable(String dataString) {
            super.onDataAvailable(dataString);
            //测量会调用到此方法
            //获取到的BodyInfo
            if (TextUtils.isEmpty(dataString)) return;
            if (BuildConfig.DEBUG) Log.d("scale", "onDataAvailable: " + dataString);
            Gson gson = new Gson();
            // Each message is parsed fresh; if the result is null, the check below returns without
            // notifying anyone.
            bodyInfo = gson.fromJson(dataString, BodyInfo.class);
            if (bodyInfo == null) return;
            details = bodyInfo.getDetails();
            // Any code other than 200 or 0 is dropped silently.
            if (bodyInfo.getCode() == 200) {
                userJson = new JSONObject();
                try {
                    int sex, age, height;
                    if (userInfo == null) {
                        // Sex is inverted for the device: a stored sex of 0 is sent as gender 1,
                        // and any other value as 0.
                        sex = UserUtils.getUserInfo().getTrueSex() == 0 ? 1 : 0;
                        // Age and height must be integer strings such as "30" and "175"; only
                        // JSONException is caught around this block.
                        age = Integer.parseInt(UserUtils.getUserInfo().getAge());
                        height = Integer.parseInt(UserUtils.getUserInfo().getTrueHeight());
                    } else {
                        sex = new Integer(userInfo.getSex()) == 0 ? 1 : 0;
                        age = Integer.parseInt(userInfo.getAge());
                        height = Integer.parseInt(userInfo.getHeight());
                    }
                    userJson.put("age", age);
                    userJson.put("height", height);
                    userJson.put("gender", sex);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Targets the device field set by the most recent advertisement, and runs even if
                // a put above failed, sending whatever fields were added.
                AWKBleModule.this.device.setmUserInfo(userJson);
            } else if (bodyInfo.getCode() == 0 && mOnReceiveDataListener != null) {
                mOnReceiveDataListener.onReceiveData(bodyInfo);
            }
        }

        @Override
        public void onRssiReceived(int rssi) {
            super.onRssiReceived(rssi);
        }
    };

    public void setOnSearchResultListener(OnSearchResultListener onSearchResultListener) {
        mOnSearchResultListener = onSearchResultListener;
    }

    public void setOnReceiveDataListener(OnReceiveDataListener onReceiveDataListener) {
        mOnReceiveDataListener = onReceiveDataListener;
    }

    public boolean isScan() {
        return isScan;
    }

    /**
     * The key is set on the shared manager singleton before any startBle call.
     */
    public AWKBleModule(Context context) {
        mContext = context;
        mDeviceManager = VTDeviceManager.getInstance();
        mDeviceManager.setKey("YOUR_VTBLE_KEY");
    }

    /**
     * Both the GPS and the network providers must be on; either one off returns false.
     */
    public boolean isLocationEnabled() {
        LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) &&
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    public void setUserInfo(BodyMessageModel userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Each failed check returns before the listener is replaced, so the previous receive-data
     * listener stays active.
     */
    public void startScan(OnReceiveDataListener onSearchNewResult) {
        if (!BleUtil.isBleOpen(mContext)) {
            ToastUtils.showShort("请打开蓝牙");
            return;
        } else if (!isLocationEnabled()) ToastUtil.toast(R.string.open_location_tip);
        // On API 23 and later, a missing permission either shows a toast or requests it with code
        // 11; both paths return, so the caller must call startScan again once it is granted.
        if (Build.VERSION.SDK_INT >= 23) {
            int hasCoarseLocationPermission = ContextCompat.checkSelfPermission(mContext,
                    Manifest.permission.READ_PHONE_STATE);
            if (PackageManager.PERMISSION_DENIED == hasCoarseLocationPermission) {
                if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) mContext,
                        Manifest.permission.READ_PHONE_STATE)) {
                    ToastUtil.toast("请开启获取手机状态信息权限后再新扫描");
                } else
                    ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.READ_PHONE_STATE}, 11);
                return;
            }
        }
        setOnReceiveDataListener(onSearchNewResult);
        try {
            // If startBle throws, the error is logged and isScan stays false.
            mDeviceManager.startBle(mContext);
        } catch (Exception e) {
            Log.e(BLE_MODULE_NAME, "startBle failed", e);
            return;
        }
        // 支持蓝牙模块的列表
        if (mList == null) {
            mList = new ArrayList<>();
            mList.add(new VTModelIdentifier((byte) 3, (byte) (0x03), (byte) 6,
                    (byte) (0xff)));

        }
        // Registered before startScan so scan callbacks reach this module.
        mDeviceManager.setDeviceManagerListener(mDeviceManagerListener);
        mDeviceManager.startScan(360, mList);
        // Set once scanning starts. stopScan and onScanStop set it back to false.
        isScan = true;
    }

    public void stopScan() {
        mDeviceManager.stopScan();
        isScan = false;
    }


    /**
     * Stops scanning and disconnects all devices, swallowing any exception; callers should not
     * rely on isScan afterwards.
     */
    public void destroy() {
        try {
            mDeviceManager.stopScan();
            mDeviceManager.disconnectAll();
        } catch (Exception e) {
        }
    }

    /**
     * Only onScanStop and onDeviceAdvDiscovered act; the other callbacks are empty.
     */
    private VTDeviceManager.VTDeviceManagerListener mDeviceManagerListener = new VTDeviceManager.VTDeviceManagerListener() {
        @Override
        public void onInited() {

        }

        @Override
        public void onDeviceDiscovered(VTDevice model) {

        }

        @Override
        public void onDeviceConnected(VTDevice device) {

        }

        @Override
        public void onDeviceDisconnected(VTDevice device) {

        }

        @Override
        public void onDeviceServiceDiscovered(VTDevice device) {

        }

        @Override
        public void onDevicePaired(VTDevice device) {

        }

        // The search listener is called here without a null check, so setOnSearchResultListener
        // must be called before scanning.
        @Override
        public void onScanStop() {
            isScan = false;
            mOnSearchResultListener.onSearchStop();
        }

        // Runs on the UI thread. The device is cast to VTDeviceScale, so only scale devices are
        // expected here. The last device advertised becomes the one that receives the profile in
        // onDataAvailable.
        @Override
        public void onDeviceAdvDiscovered(final VTDevice device) {
            ((Activity) mContext).runOnUiThread(() -> {
                //检索到设备
                if (mOnSearchResultListener != null)
                    mOnSearchResultListener.onSearchResult(device);
                ((VTDeviceScale) device).setScaleDataListener(mListener);
                AWKBleModule.this.device = (VTDeviceScale) device;
            });

        }

        @Override
        public void onDeviceAdvDisappeared(VTDevice device) {

        }
    };

    /**
     * Implemented by the screen that shows found devices and reacts when the scan ends.
     */
    public interface OnSearchResultListener {
        void onSearchResult(VTDevice device);

        void onSearchStop();
    }

}
