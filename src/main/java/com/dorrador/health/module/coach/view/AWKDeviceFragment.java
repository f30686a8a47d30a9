/*
 * Shows the user's bound AWK scale as a single list row, or an empty view whose button starts
 * binding when no such device is bound. Binding asks for location permissions and then opens
 * BindedAWKActivity. Unbinding starts from a child click on the row and calls the server's unbind
 * endpoint. On code 200 it clears the local BLE binding and sends code 5 to three other screens
 * through ChannelManager. The list is rebuilt by updateUI on every onResume and whenever code 5
 * arrives through onDo, so other screens can make this one refresh after they change the binding.
 */
package com.dorrador.health.module.coach.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.quavovex.channel.ChannelManager;
import com.zenvavia.common.network.ApiResponse;
import com.quanolin.vtble.VTDevice;
import com.dorrador.health.R;
import com.dorrador.health.base.MyBaseFragment;
import com.dorrador.health.bean.model.BindedDeviceInfo;
import com.dorrador.health.bean.model.BleDeviceModel;
import com.dorrador.health.bean.model.DeviceType;
import com.dorrador.health.bean.request.UploadBleDeviceDataRequest;
import com.dorrador.health.databinding.FragmentBindedDevice2Binding;
import com.dorrador.health.http.ApiCallBack;
import com.dorrador.health.http.HttpUtil;
import com.dorrador.health.module.coach.awkble.AWKBleModule;
import com.dorrador.health.module.scale.ScaleFragment;
import com.dorrador.health.module.setting.device.BindedDeviceFragment;
import com.dorrador.health.module.setting.device.MyDeviceActivity;
import com.dorrador.health.util.DeviceUtils;
import com.dorrador.health.util.UserUtils;
import com.dorrador.health.widgets.DividerItemDecoration;
import com.dorrador.health.widgets.recyclerview.BindMultiAdapter;
import com.dorrador.health.widgets.recyclerview.EmptyButtonViewModel;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

public class AWKDeviceFragment extends MyBaseFragment<FragmentBindedDevice2Binding> {

    /**
     * Holds at most one row, because updateUI always clears the data with setNewData(null) before
     * it adds the bound device.
     */
    private BindMultiAdapter<BleDeviceModel> adapter = new BindMultiAdapter<>();
    /**
     * Created in initView and shown by the adapter as its empty view, so its button is what the
     * user sees while no AWK device is bound.
     */
    private EmptyButtonViewModel mEmptyModel = null;


    /**
     * The arguments bundle is empty; the fragment reads all its state from the stored user and
     * device info instead.
     */
    public static AWKDeviceFragment newInstance() {
        Bundle args = new Bundle();
        AWKDeviceFragment fragment = new AWKDeviceFragment();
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
        // Re-reading the stored binding here lets a device bound in BindedAWKActivity appear as
        // soon as the user returns to this screen.
        updateUI();
    }

    @Override
    public void onDo(int code, Object... objects) {
        super.onDo(code, objects);
        // Code 5 is the same refresh signal the unbind flow sends to other screens; here it
        // triggers the same rebuild as onResume.
        if (code == 5) {
            updateUI();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The button routes through bindBleDevice, so the permission check runs before the bind
        // screen is opened.
        mEmptyModel = new EmptyButtonViewModel(getContext(), "还没绑定轻瘦设备吧！赶紧绑定吧", "绑定设备", R.drawable.zanwujilu, new EmptyButtonViewModel.OnButtonClickListener() {
            @Override
            public void onButtonClick() {
                bindBleDevice();
            }
        });
        mEmptyModel.setEmtypTextColor(R.color.red);
        adapter.setEmptyView(mEmptyModel.getEmptyView());
        // Any child click on the row unbinds; the position and model are ignored because the list
        // never holds more than the one bound device.
        adapter.setOnBindItemChildClickListener((view, position, model) -> unBind());
        mBinding.rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.rv.addItemDecoration(new DividerItemDecoration(getContext(), 1, 1));
        mBinding.rv.setAdapter(adapter);
    }

    private void bindBleDevice() {
        // Location permissions are requested because Android delivers BLE scan results only when
        // the app holds location permission. On denial a tip is shown and the bind screen is not
        // opened.
        AndPermission.with(this)
                .runtime()
                .permission(Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS)
                .onGranted(permissions -> {
                    final Intent intent = new Intent(getContext(), BindedAWKActivity.class);
                    Context context = getContext();
                    context.startActivity(intent);
                })
                .onDenied(permissions -> showTip("请授予应用定位权限以获取蓝牙扫描结果"))
                .start();
    }

    @Override
    protected void initData() {

    }

    /**
     * The bound state is decided only by the user info's bhtDeviceName being "AWK_DEVICE"; the
     * row's name and MAC come from the binding info kept by DeviceUtils. Clearing first keeps
     * repeated calls from onResume and onDo from stacking duplicate rows.
     */
    private void updateUI() {
        BindedDeviceInfo info = DeviceUtils.getBindedDeviceInfo();
        if ("AWK_DEVICE".equals(UserUtils.getUserInfo().getBhtDeviceName())) {
            BleDeviceModel bleDeviceMode = new BleDeviceModel(getContext(), "ble", info.getBleDeviceBean().name, info.getBleDeviceBean().macAddr);
            adapter.setNewData(null);
            adapter.addData(bleDeviceMode);
        } else {
            adapter.setNewData(null);
        }
    }


    /**
     * Sends the unbind request with no fields set. A reply with a code other than 200 only hides
     * the loading indicator and shows nothing, while onError shows the server's message.
     */
    private void unBind() {
        loading(true);
        UploadBleDeviceDataRequest request=new UploadBleDeviceDataRequest();
        addSubscription(HttpUtil.request(HttpUtil.getApi().unbindBleDevice(request), new ApiCallBack<String>() {
            @Override
            public void onSuccess(ApiResponse<String> userBeanApiResponse) {
                loading(false);
                if (userBeanApiResponse.code == 200) {
                    boolean result = DeviceUtils.unBindDevice(AWKDeviceFragment.this.getContext(), DeviceType.BLE);
                    try {
                        // Any exception from these notifications is swallowed. If one throws, the
                        // remaining ones are skipped, but the result tip and refresh below still
                        // run.
                        ChannelManager.key(BindedDeviceFragment.class).onDo(5);
                        ChannelManager.key(MyDeviceActivity.class).onDo(5);
                        ChannelManager.key(ScaleFragment.class).onDo(5);
                    } catch (Exception e) {
                    }
                    // result reflects only the local unbind; the server has already accepted the
                    // unbind by this point.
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
    VTDevice mVTDevice;
    private void awkStart() {
        if (mAWKBleModule==null){
            mAWKBleModule=new AWKBleModule(getContext());
        }
        if (mAWKBleModule.isScan()){
            mAWKBleModule.stopScan();
        }
        mAWKBleModule.startScan(null);
        mAWKBleModule.setOnSearchResultListener(new AWKBleModule.OnSearchResultListener() {
            @Override
            public void onSearchResult(VTDevice device) {
                BleDeviceModel bleDeviceModel = new BleDeviceModel(mContext, "ble", device.getName(), device.getBtDevice().getAddress());
                List<BleDeviceModel> bleDeviceModels = new ArrayList<>();
                mVTDevice=device;
                bleDeviceModel.setDefaultVisible(0);
                bleDeviceModels.add(bleDeviceModel);
                mVTDevice=device;
                adapter.setNewData(bleDeviceModels);
            }

            @Override
            public void onSearchStop() {
                if (mVTDevice != null) {
                    mEmptyModel = new EmptyButtonViewModel(AWKDeviceFragment.this.getContext(), "请双脚站到秤上，然后点击下方扫描按钮", "开始扫描", R.drawable.zanwujilu, new EmptyButtonViewModel.OnButtonClickListener() {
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
