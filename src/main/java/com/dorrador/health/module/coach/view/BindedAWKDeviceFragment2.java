/*
 * Scans for an AWK scale over BLE and binds or unbinds it. After location permission is granted,
 * awkStart scans and adds the first device found as a row. A child click on a row uploads that
 * device to the server while the user info does not name "AWK_DEVICE", and unbinds it once it
 * does. A successful bind saves the MAC and device name into the user info and switches the
 * current device type to BLE. It then notifies other screens through ChannelManager and finishes
 * the host activity. mAWKBleModule and mVTDevice carry the scan state between awkStart, its
 * listener and uploadAddAWK.
 */
package com.dorrador.health.module.coach.view;

import android.Manifest;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.quavovex.channel.ChannelManager;
import com.zenvavia.common.network.ApiResponse;
import com.quanolin.vtble.VTDevice;
import com.dorrador.health.R;
import com.dorrador.health.base.MyBaseFragment;
import com.dorrador.health.bean.model.BleDeviceModel;
import com.dorrador.health.bean.model.DeviceType;
import com.dorrador.health.bean.model.LsBleDeviceBean;
import com.dorrador.health.bean.request.BindBleDeviceRequest;
import com.dorrador.health.bean.request.UploadBleDeviceDataRequest;
import com.dorrador.health.bean.response.UserBean;
import com.dorrador.health.databinding.FragmentBindedDevice2Binding;
import com.dorrador.health.http.ApiCallBack;
import com.dorrador.health.http.HttpUtil;
import com.dorrador.health.module.coach.awkble.AWKBleModule;
import com.dorrador.health.module.main.WeightBleFragment1;
import com.dorrador.health.module.scale.ScaleFragment;
import com.dorrador.health.module.setting.device.BindedDeviceFragment;
import com.dorrador.health.module.setting.device.MyDeviceActivity;
import com.dorrador.health.util.BleUtil;
import com.dorrador.health.util.DeviceUtils;
import com.dorrador.health.util.UserUtils;
import com.dorrador.health.widgets.DividerItemDecoration;
import com.dorrador.health.widgets.recyclerview.BindMultiAdapter;
import com.dorrador.health.widgets.recyclerview.EmptyButtonViewModel;
import com.yanzhenjie.permission.AndPermission;

import rx.Subscription;

public class BindedAWKDeviceFragment2 extends MyBaseFragment<FragmentBindedDevice2Binding> {

    /**
     * Rows are either the stored binding built by updateUI or the first device found by the
     * current scan.
     */
    private BindMultiAdapter<LsBleDeviceBean> adapter = new BindMultiAdapter<>();
    private EmptyButtonViewModel mEmptyModel = null;


    public static BindedAWKDeviceFragment2 newInstance() {
        Bundle args = new Bundle();
        BindedAWKDeviceFragment2 fragment = new BindedAWKDeviceFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_binded_device2;
    }

    @Override
    public void onResume() {
        super.onResume();
        updateUI();
    }

    @Override
    public void onDestroy() {
        // the module only exists once a scan has been started
        if (mAWKBleModule != null) {
            // Releases the scan module before the fragment goes away, so a running scan does not
            // outlive the screen.
            mAWKBleModule.destroy();
        }
        super.onDestroy();

    }

    @Override
    public void onDo(int code, Object... objects) {
        super.onDo(code, objects);
        if (code == 5) {
            updateUI();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The button starts the permission check and then the scan, not a separate bind screen.
        mEmptyModel = new EmptyButtonViewModel(getContext(), "点击下方扫描按钮,然后光脚站到秤上", "开始扫描", R.drawable.zanwujilu, new EmptyButtonViewModel.OnButtonClickListener() {
            @Override
            public void onButtonClick() {
                bindBleDevice();

            }
        });
        mEmptyModel.setEmtypTextColor(R.color.red);
        adapter.setEmptyView(mEmptyModel.getEmptyView());
        // The same row click means two things. While the user info does not name "AWK_DEVICE", the
        // row can only be a scan result and is uploaded. Once the device is bound, the row is the
        // stored device and the click unbinds it.
        adapter.setOnBindItemChildClickListener((view, position, model) -> {
            if (!"AWK_DEVICE".equals(UserUtils.getUserInfo().getBhtDeviceName())) {
                uploadAddAWK();
            } else {
                unBind();
            }
        });
        mBinding.rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.rv.addItemDecoration(new DividerItemDecoration(getContext(), 1, 1));
        mBinding.rv.setAdapter(adapter);
    }

    /**
     * Needs mVTDevice to be set. It is, because unbound rows come only from onSearchResult, which
     * stores the device before adding its row. The request carries the scanned MAC with fixed
     * "AWK_DEVICE" and "awk" values and empty deviceId and serial.
     */
    private void uploadAddAWK() {
        BindBleDeviceRequest request = new BindBleDeviceRequest();
        request.mac = mVTDevice.getBtDevice().getAddress();
        request.deviceId = "";
        request.bhtDeviceName = "AWK_DEVICE";
        request.salseModel = "awk";
        request.drivceSn = "";
        Subscription sb = HttpUtil.request(HttpUtil.getApi().bindBleDevice(request), new ApiCallBack<String>() {
            @Override
            public void onSuccess(ApiResponse<String> userBeanApiResponse) {
                loading(false);
                // A code other than 200 leaves the local state untouched and shows nothing.
                if (userBeanApiResponse.code == 200) {
                    ToastUtils.showShort("绑定成功");
                    // The local save, notifications and finish run only while the fragment is
                    // still attached to its activity.
                    if (getActivity() != null) {
                        UserBean userInfo = UserUtils.getUserInfo();
                        userInfo.setMac(mVTDevice.getBtDevice().getAddress());
                        userInfo.setBhtDeviceName("AWK_DEVICE");
                        // Saving the MAC and name is what makes updateUI here and in
                        // AWKDeviceFragment treat the device as bound.
                        DeviceUtils.changeCurrentDevice(DeviceType.BLE);
                        UserUtils.saveUserInfo(userInfo);

                        try {
                            ChannelManager.key(MyDeviceActivity.class).onDo(5);
                            ChannelManager.key(ScaleFragment.class).onDo(5);
                            // WeightBleFragment1 receives code 4 rather than the refresh code 5,
                            // and only when ChannelManager returns a handle for it.
                            if (ChannelManager.key(WeightBleFragment1.class) != null) {
                                ChannelManager.key(WeightBleFragment1.class).onDo(4);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Closing the host activity returns the user to the previous screen, whose
                        // own onResume can then show the new binding.
                        getActivity().finish();
                    }
                }
            }

            @Override
            public void onError(String msg) {
                loading(false);
                // Every request error shows the same fixed tip instead of msg, and any local BLE
                // binding is cleared.
                showTip("非法设备");
                DeviceUtils.unBindDevice(BindedAWKDeviceFragment2.this.getContext(), DeviceType.BLE);
            }
        });
        addSubscription(sb);
    }

    private void bindBleDevice() {
        AndPermission.with(this)
                .runtime()
                .permission(Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS)
                .onGranted(permissions -> {
                    // Scanning starts only after every requested location permission is granted.
                    awkStart();
                })
                .onDenied(permissions -> showTip("请授予应用定位权限以获取蓝牙扫描结果"))
                .start();
    }

    @Override
    protected void initData() {

    }

    /**
     * Builds the bound row from the MAC and name saved in the user info. When nothing is bound,
     * setNewData(null) also wipes any scan result, so returning to this fragment through onResume
     * drops an unbound row.
     */
    private void updateUI() {

        if ("AWK_DEVICE".equals(UserUtils.getUserInfo().getBhtDeviceName())) {
            LsBleDeviceBean lsBleDeviceBean = new LsBleDeviceBean();
            lsBleDeviceBean.setMacAddr(UserUtils.getUserInfo().getMac());
            lsBleDeviceBean.setName(UserUtils.getUserInfo().getBhtDeviceName());
            lsBleDeviceBean.setProtoType("AWK");
            adapter.setNewData(null);
            adapter.addData(lsBleDeviceBean);
        } else {
            adapter.setNewData(null);
        }
    }


    /**
     * Same flow as in AWKDeviceFragment. The request goes out with no fields set, and the local
     * unbind result decides which tip is shown.
     */
    private void unBind() {
        loading(true);
        UploadBleDeviceDataRequest request=new UploadBleDeviceDataRequest();
        addSubscription(HttpUtil.request(HttpUtil.getApi().unbindBleDevice(request), new ApiCallBack<String>() {
            @Override
            public void onSuccess(ApiResponse<String> userBeanApiResponse) {
                loading(false);
                if (userBeanApiResponse.code == 200) {
                    boolean result = DeviceUtils.unBindDevice(BindedAWKDeviceFragment2.this.getContext(), DeviceType.BLE);
                    try {
                        ChannelManager.key(BindedDeviceFragment.class).onDo(5);
                        ChannelManager.key(MyDeviceActivity.class).onDo(5);
                        ChannelManager.key(ScaleFragment.class).onDo(5);
                    } catch (Exception e) {
                    }
                    if (result) {
                        showTip("解绑成功");
                        updateUI();
                    } else {
                        showTip("解绑失败");
                    }

                }
            }

            @Override
            public void onError(String msg) {
                loading(false);
                showTip(msg);
            }
        }));
    }

    /*****************绑定awk设备*********************/
    AWKBleModule mAWKBleModule;
    /**
     * The first device of the current scan; null before any scan and again at the start of each
     * scan.
     */
    VTDevice mVTDevice;

    private void awkStart() {
        if (mAWKBleModule == null) {
            mAWKBleModule = new AWKBleModule(getContext());
        }
        // Stopping a running scan first lets a repeated tap restart scanning cleanly.
        if (mAWKBleModule.isScan()) {
            mAWKBleModule.stopScan();
        }
        // With Bluetooth off it returns after the stop above, so no scan runs and the button text
        // stays as it was.
        if (!BleUtil.isBleOpen(mContext)) {
            ToastUtils.showShort("请打开蓝牙");
            return;
        }
        // Updates the empty view's button text to show a scan is in progress.
        mEmptyModel.setBtnText("扫描中");
        // Clearing the previous device lets the first result of this scan pass the guard in
        // onSearchResult.
        mVTDevice = null;
        mAWKBleModule.startScan(null);
        mAWKBleModule.setOnSearchResultListener(new AWKBleModule.OnSearchResultListener() {
            @Override
            public void onSearchResult(VTDevice device) {
                // Only the first device found is kept. mVTDevice is reset only when a new scan
                // starts, so later results of the same scan add no rows.
                if (mVTDevice != null) {
                    return;
                }
                BleDeviceModel bleDeviceModel = new BleDeviceModel(mContext, "ble", device.getName(), device.getBtDevice().getAddress());
                mVTDevice = device;
                bleDeviceModel.setDefaultVisible(0);
                mVTDevice = device;
                // The row is built as an LsBleDeviceBean because that is the adapter's item type;
                // the protocol type is set to "awk".
                LsBleDeviceBean lsBleDeviceBean = new LsBleDeviceBean();
                lsBleDeviceBean.setMacAddr(device.getBtDevice().getAddress());
                lsBleDeviceBean.setName(device.getName());
                lsBleDeviceBean.setProtoType("awk");
                adapter.addData(lsBleDeviceBean);
            }

            @Override
            public void onSearchStop() {
                // nothing found: reset the empty view so a new scan can be started
                if (mVTDevice == null) {
                    // The new empty view's button goes back through bindBleDevice, so a retry
                    // repeats the permission check before scanning again.
                    mEmptyModel = new EmptyButtonViewModel(BindedAWKDeviceFragment2.this.getContext(), "请双脚站到秤上，然后点击下方扫描按钮", "开始扫描", R.drawable.zanwujilu, new EmptyButtonViewModel.OnButtonClickListener() {
                        @Override
                        public void onButtonClick() {
                            bindBleDevice();
                        }
                    });
                    if (mVTDevice == null) {
                        mEmptyModel.setEmptyText("请双脚站到秤上，然后点击下方扫描按钮");
                        mEmptyModel.setBtnText("开始扫描");
                        adapter.setEmptyView(mEmptyModel.getEmptyView());
                    }
                }
            }
        });

    }

    /*****************绑定awk设备*********************/
}
