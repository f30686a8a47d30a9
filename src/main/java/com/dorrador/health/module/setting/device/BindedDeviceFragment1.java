/*
 * Lists the bound Bluetooth device, if there is one, in a RecyclerView. With none bound it shows
 * an empty view whose button asks for location permissions and then opens the bind screen.
 * updateUI rebuilds the list from DeviceUtils on every resume and whenever code 5 arrives through
 * onDo. Tapping a child view of a row asks the server to unbind; a 200 response clears the local
 * binding, sends code 5 through ChannelManager to the other device screens and then refreshes this
 * list.
 */
package com.dorrador.health.module.setting.device;

import android.Manifest;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.quavovex.channel.ChannelManager;
import com.zenvavia.common.network.ApiResponse;
import com.dorrador.health.R;
import com.dorrador.health.base.MyBaseFragment;
import com.dorrador.health.bean.model.BindedDeviceInfo;
import com.dorrador.health.bean.model.BleDeviceModel;
import com.dorrador.health.bean.model.DeviceType;
import com.dorrador.health.bean.request.UploadBleDeviceDataRequest;
import com.dorrador.health.databinding.FragmentBindedDevice1Binding;
import com.dorrador.health.http.ApiCallBack;
import com.dorrador.health.http.HttpUtil;
import com.dorrador.health.module.scale.ScaleFragment;
import com.dorrador.health.util.DeviceUtils;
import com.dorrador.health.widgets.DividerItemDecoration;
import com.dorrador.health.widgets.recyclerview.BindMultiAdapter;
import com.dorrador.health.widgets.recyclerview.EmptyButtonViewModel;
import com.yanzhenjie.permission.AndPermission;

import rx.Subscription;

public class BindedDeviceFragment1 extends MyBaseFragment<FragmentBindedDevice1Binding> {

    public static BindedDeviceFragment1 newInstance() {
        Bundle args = new Bundle();
        BindedDeviceFragment1 fragment = new BindedDeviceFragment1();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_binded_device1;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        updateUI();
    }

    @Override
    public void onDo(int code, Object... objects) {
        super.onDo(code, objects);

        // Code 5 is the refresh signal that the unbind and user-info paths send after a binding
        // changes; other codes go only to the base class.
        if (code == 5) {
            updateUI();
        }
    }

    /**
     * Shared by initView, which attaches it to the RecyclerView, and updateUI, which replaces its
     * data; updateUI leaves it with either zero or one model.
     */
    private BindMultiAdapter<BleDeviceModel> adapter = new BindMultiAdapter();

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The empty-state view comes from EmptyButtonViewModel, and its button callback runs
        // bindBleDevice.
        adapter.setEmptyView(
                new EmptyButtonViewModel(getContext(), "还没绑定设备呢！赶紧绑定吧!", "绑定设备", R.drawable.defaultpage_nodevice, () -> {
                    bindBleDevice();
                }).getEmptyView());

        // Any child click on a row unbinds. The position and model are ignored because the list
        // holds at most one device and the unbind request names none.
        adapter.setOnBindItemChildClickListener((view, position, model) -> {
            unBind();
        });

        mBinding.rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.rv.addItemDecoration(new DividerItemDecoration(getContext(), 1, 1));
        mBinding.rv.setAdapter(adapter);
    }

    private void bindBleDevice() {
        // Android needs location permission to return Bluetooth scan results, so the bind screen
        // opens only after these are granted; a denial shows a tip asking for location permission
        // instead.
        AndPermission.with(this)
                .runtime()
                .permission(Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS)
                .onGranted(permissions -> {
                    BindBleDeviceActivity.start(getContext());
                })
                .onDenied(permissions -> {
                    showTip("请授予应用定位权限以获取蓝牙扫描结果");
                })
                .start();
    }

    private void updateUI() {
        // The list is cleared when there is no BLE binding, when the info or its device bean is
        // missing, or when the name does not start with "LS"; otherwise one row is built. For
        // example, a bound device named "LS202" gives one row, and "AB01" gives none.
        if (DeviceUtils.isBindedBleDevice()) {
            BindedDeviceInfo bindedDeviceInfo = DeviceUtils.getBindedDeviceInfo();
            if (bindedDeviceInfo == null || bindedDeviceInfo.getBleDeviceBean() == null || !bindedDeviceInfo.getBleDeviceBean().getName().startsWith("LS")) {
                adapter.setNewData(null);
            } else {
                BleDeviceModel bleDeviceMode = new BleDeviceModel(getContext(), "ble", bindedDeviceInfo.getBleDeviceBean().name, bindedDeviceInfo.getBleDeviceBean().macAddr);
                // Clearing before addData stops repeated calls from onResume and code 5 from
                // stacking duplicate rows.
                adapter.setNewData(null);
                adapter.addData(bleDeviceMode);
            }
        } else {
            adapter.setNewData(null);
        }
    }

    private void unBind() {
        // loading(false) is called on both the success path and the error path.
        loading(true);

        // The request is sent with no fields set.
        UploadBleDeviceDataRequest request = new UploadBleDeviceDataRequest();

        Subscription subscription = HttpUtil.request(HttpUtil.getApi().unbindBleDevice(request), new ApiCallBack<String>() {
            @Override
            public void onSuccess(ApiResponse<String> userBeanApiResponse) {
                loading(false);
                // Only code 200 changes local state; any other code just ends loading and shows no
                // tip.
                if (userBeanApiResponse.code == 200) {
                    // The local binding is removed before the notifications below, so receivers
                    // that re-read DeviceUtils see the unbound state.
                    boolean result = DeviceUtils.unBindDevice(getContext(), DeviceType.BLE);

                    // An exception while notifying the other screens is printed and swallowed, so
                    // the result tip and refresh below still run.
                    try {
                        ChannelManager.key(BindedDeviceFragment.class).onDo(5);
                        ChannelManager.key(MyDeviceActivity.class).onDo(5);
                        ChannelManager.key(ScaleFragment.class).onDo(5);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (result) {
                        BindedDeviceFragment1.this.showTip("解绑成功");
                        updateUI();
                    } else {
                        BindedDeviceFragment1.this.showTip("解绑失败");
                    }
                }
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
