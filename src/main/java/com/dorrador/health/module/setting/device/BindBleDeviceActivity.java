/*
 * Scans for Bluetooth scale devices, lists the results, and binds the one the user taps. search
 * starts a scan through LsBleModule with this activity as the callback. onSearchResult turns each
 * LsDeviceInfo into an LsBleDeviceBean and refreshes the adapter. connect records the chosen
 * device locally, notifies other screens through ChannelManager and sends the bind request; if
 * that request fails, DeviceUtils unbinds the BLE device again. onDestroy notifies PresenterAspect
 * before tearing down the activity and the BLE module.
 */
package com.dorrador.health.module.setting.device;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.calrovia.ble.bean.LsDeviceInfo;
import com.zenvavia.common.aspect.PresenterAspect;
import com.quavovex.channel.ChannelManager;
import com.zenvavia.common.network.ApiResponse;
import com.zenvavia.common.utils.ToastUtil;
import com.dorrador.health.R;
import com.dorrador.health.base.MyBaseActivity;
import com.dorrador.health.bean.model.DeviceType;
import com.dorrador.health.bean.model.LsBleDeviceBean;
import com.dorrador.health.bean.request.BindBleDeviceRequest;
import com.dorrador.health.bean.response.UserBean;
import com.dorrador.health.databinding.AtivityBindBleDeviceBinding;
import com.dorrador.health.http.ApiCallBack;
import com.dorrador.health.http.HttpUtil;
import com.dorrador.health.lsble.LsBleModule;
import com.dorrador.health.lsble.OnSearchResultCallback;
import com.dorrador.health.module.main.WeightBleFragment1;
import com.dorrador.health.module.scale.ScaleFragment;
import com.dorrador.health.util.BleUtil;
import com.dorrador.health.util.DeviceUtils;
import com.dorrador.health.util.UserUtils;
import com.dorrador.health.widgets.recyclerview.BindMultiAdapter;
import com.dorrador.health.widgets.recyclerview.OnItemChildClickListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import rx.Subscription;

public class BindBleDeviceActivity extends MyBaseActivity<AtivityBindBleDeviceBinding> implements OnSearchResultCallback {
    public static void start(Context context) {
        Intent starter = new Intent(context, BindBleDeviceActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.ativity_bind_ble_device;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The module is created here so that the scan button and initData can use it; initData
        // creates one only if this field is still null.
        mLsBleModule = new LsBleModule(getContext());
        multiAdapter = new BindMultiAdapter<>();
        mBinding.rvBindBleDevice.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mBinding.rvBindBleDevice.setAdapter(multiAdapter);
        mBinding.btnScanDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });

        //绑定蓝牙item点击监听
        multiAdapter.setOnBindItemChildClickListener(new OnItemChildClickListener<LsBleDeviceBean>() {
            @Override
            public void onItemChildClick(View v, int pos, LsBleDeviceBean model) {

                // A tap on any child view of a row binds that row's device at once, with no
                // confirmation.
                connect(model);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        if (mLsBleModule == null) {
            mLsBleModule = new LsBleModule(this);
        }
        // A fresh list for each initData call. onSearchResult clears and refills this same list,
        // so it holds only the latest scan.
        mDeviceList = new CopyOnWriteArrayList<>();
        // Scanning starts automatically on entry, not only from the scan button.
        search();
    }


    /**
     * Sends the device's MAC, id, name and protocol type to the bind endpoint, with an empty
     * serial number. On code 200 a toast confirms the bind and the screen closes. Any other code,
     * or a failed request (which also shows the 非法设备 tip), calls DeviceUtils.unBindDevice for BLE.
     * That undoes the local binding, which connect made without waiting for this reply.
     */
    private void uploadDeviceInfo(final LsBleDeviceBean model) {

        loading(true);

        BindBleDeviceRequest request = new BindBleDeviceRequest();
        request.mac = model.macAddr;
        request.deviceId = model.info.getDeviceId();
        request.bhtDeviceName = model.name;
        request.salseModel = model.info.getProtocolType();
        request.drivceSn = "";

        Subscription sb = HttpUtil.request(HttpUtil.getApi().bindBleDevice(request), new ApiCallBack<String>() {
            @Override
            public void onSuccess(ApiResponse<String> userBeanApiResponse) {
                loading(false);
                if (userBeanApiResponse.code == 200) {
                    ToastUtils.showShort("绑定成功");
                    BindBleDeviceActivity.this.finish();
                } else {
                    DeviceUtils.unBindDevice(BindBleDeviceActivity.this, DeviceType.BLE);
                }
            }

            @Override
            public void onError(String msg) {
                loading(false);
                showTip("非法设备");
                DeviceUtils.unBindDevice(BindBleDeviceActivity.this, DeviceType.BLE);
            }
        });
        addSubscription(sb);
    }


    private void search() {

        // With Bluetooth off, no scan runs; BleUtil.openBle is asked to enable it, with request
        // code 1.
        if (mLsBleModule.getLsManager().isOpenBluetooth()) {
            // From Android 6 on, BLE scan results generally need location services enabled; the
            // tip is only a warning, and the scan still starts.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !mLsBleModule.isLocationEnabled()) {
                ToastUtil.toast(R.string.open_location_tip);
            }
            // The loading indicator stays up until onSearchResult clears it.
            loading(true);
            mLsBleModule.startScan(this);

        } else {
            BleUtil.openBle(BindBleDeviceActivity.this, 1);
        }

    }

    /**
     * A null model is ignored. Otherwise the steps below run in order without waiting for the
     * server: the request is sent, the bean is marked bound, and the device is saved as the
     * measuring device. Then BLE becomes the current device type, and the stored user gets the
     * device name and MAC before the data receive service stops.
     */
    private void connect(LsBleDeviceBean model) {
        Log.d(TAG, "connect: ");
        if (model == null) {
            return;
        }


        mSelectDevice = model;

        uploadDeviceInfo(model);

        mSelectDevice.isBind.set(true);

        mLsBleModule.saveMeasureDevice(model);

        DeviceUtils.changeCurrentDevice(DeviceType.BLE);

        UserBean bean = UserUtils.getUserInfo();
        // Name and MAC come from model.info, while the request used model.name and macAddr;
        // onSearchResult fills both from the same LsDeviceInfo.
        bean.setBhtDeviceName(model.info.getDeviceName());
        bean.setMac(model.info.getMacAddress());
        UserUtils.saveUserInfo(bean);
        mLsBleModule.getLsManager().stopDataReceiveService();


        // Code 5 is sent to the MyDeviceActivity and ScaleFragment channels; 5 is also the code on
        // which BindedDeviceFragment.onDo refreshes its view.
        ChannelManager.key(MyDeviceActivity.class).onDo(5);

        ChannelManager.key(ScaleFragment.class).onDo(5);

        // WeightBleFragment1's channel is checked for null first and then gets code 4; the two
        // keys above are called without a check.
        if (ChannelManager.key(WeightBleFragment1.class) != null) {
            ChannelManager.key(WeightBleFragment1.class).onDo(4);
        }


    }

    @Override
    public void onSearchResult(String macAddress, List<LsDeviceInfo> deviceInfoList) {

        loading(false);
        // Each result replaces the list rather than extending it, so devices from earlier scans
        // disappear.
        mDeviceList.clear();
        for (LsDeviceInfo deviceInfo : deviceInfoList) {


            LsBleDeviceBean bean = new LsBleDeviceBean();
            bean.name = deviceInfo.getDeviceName();
            bean.info = deviceInfo;
            bean.protoType = deviceInfo.getProtocolType();
            bean.macAddr = deviceInfo.getMacAddress();

            mDeviceList.add(bean);
        }
        // The adapter receives the same list instance each time.
        multiAdapter.setNewData(mDeviceList);

    }

    private LsBleModule mLsBleModule;
    private CopyOnWriteArrayList<LsBleDeviceBean> mDeviceList;
    private BindMultiAdapter<LsBleDeviceBean> multiAdapter;
    private LsBleDeviceBean mSelectDevice; // 已经选过的
    private static JoinPoint.StaticPart onDestroyJoinPoint;

    static {
        initJoinPoints();
    }

    /**
     * Builds, once when the class loads, the static description of the onDestroy signature that
     * onDestroy passes to PresenterAspect.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("BindBleDeviceActivity.java", BindBleDeviceActivity.class);
        onDestroyJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onDestroy", "com.dorrador.health.module.setting.device.BindBleDeviceActivity", "", "", "", "void"), 227);
    }

    @Override
    protected void onDestroy() {
        try {
            // PresenterAspect is notified before super.onDestroy, and the BLE module is torn down
            // last. Any Throwable, including a checked one, is rethrown unchanged through
            // rethrowUnchecked.
            JoinPoint joinPoint = Factory.makeJP(onDestroyJoinPoint, this, this);
            PresenterAspect.aspectOf().onDestoryTriggered(joinPoint);
            super.onDestroy();
            mLsBleModule.onDestory();
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    // Rethrows any throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException and this cast is unchecked, so the
        // original throwable propagates as it is. The caller's throw keyword only marks that
        // onDestroy ends there.
        throw (T) thrown;
    }
}
