/*
 * Shows the visitor weighing page inside a one-tab ViewPager and picks the Wi-Fi or BLE weighing
 * fragment from the current device type. The visitor travels in the "parm1" argument set by
 * newInstance and is handed to whichever child fragment is created. Device events delivered
 * through onDo rebuild that child so it matches the device type at that moment. Tapping the title
 * leaves the flow: on Wi-Fi devices only after the server accepts select=0, on other devices at
 * once.
 */
package com.dorrador.health.module.visitor.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;

import com.zenvavia.common.network.ApiResponse;
import com.zenvavia.common.network.OnRequestCallBack;
import com.dorrador.health.R;
import com.dorrador.health.adapter.HomeFragmentAdapter;
import com.dorrador.health.base.MyBaseFragment;
import com.dorrador.health.bean.response.VisitorModel;
import com.dorrador.health.databinding.FragmentHomeVisitorBinding;
import com.dorrador.health.http.MyRequestHelper;
import com.dorrador.health.util.DeviceUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VisitorHomeFragment extends MyBaseFragment<FragmentHomeVisitorBinding> {
    /**
     * The visitor is kept in the arguments so it survives fragment recreation; initView reads it
     * back under the same key.
     */
    public static VisitorHomeFragment newInstance(VisitorModel model) {

        Bundle args = new Bundle();

        VisitorHomeFragment fragment = new VisitorHomeFragment();
        args.putSerializable("parm1", model);
        fragment.setArguments(args);
        return fragment;
    }

    private ArrayList<Fragment> fragments;
    private List<String> tabs;
    private HomeFragmentAdapter adapter;
    private VisitorModel visitorModel;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_home_visitor;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The listener reads visitorModel when tapped, so assigning the field after registering
        // the listener is harmless.
        mBinding.title.setOnClickListener(v -> {
            if (DeviceUtils.isWifiDevice()) {
                changeVisitorState(visitorModel);
            } else
                getActivity().finish();

        });
        visitorModel = (VisitorModel) getArguments().getSerializable("parm1");
        initFragment();
    }

    @Override
    public void onDo(int code, Object... objects) {
        super.onDo(code, objects);
        // Any code other than 5 or 6 gets only the super call above.
        switch (code) {
            // device events: rebuild the weighing page for the current device type
            case 5:
            case 6: {
                Log.d(TAG, "onDo: CHANNEL_DEVICE_EVENT");
                updateFragment();
                break;
            }
        }
    }

    private void initFragment() {
        fragments = new ArrayList<>();
        // Only Wi-Fi devices get the Wi-Fi fragment. BLE devices and every other device type get
        // the BLE fragment, so exactly one page exists.
        if (DeviceUtils.isWifiDevice()) {
            fragments.add(VisitorWeightWifiFragment.newInstance(visitorModel));
        } else if (DeviceUtils.isBleDevice()) {
            fragments.add(VisitorWeightBleFragment.newInstance(visitorModel));
        } else {
            fragments.add(VisitorWeightBleFragment.newInstance(visitorModel));
        }
        // One tab title to match the single fragment above.
        tabs = Arrays.asList("体重");
        // The child fragment manager is used because the pages live inside this fragment rather
        // than directly in the activity.
        adapter = new HomeFragmentAdapter(getChildFragmentManager(), fragments, tabs);
        mBinding.vpHome.setAdapter(adapter);
    }

    private void updateFragment() {
        // Refills the same list object created in initFragment with a newly built fragment for the
        // current device type, then passes that list to the adapter again.
        fragments.clear();
        if (DeviceUtils.isWifiDevice()) {
            fragments.add(VisitorWeightWifiFragment.newInstance(visitorModel));
        } else if (DeviceUtils.isBleDevice()) {
            fragments.add(VisitorWeightBleFragment.newInstance(visitorModel));
        } else {
            fragments.add(VisitorWeightBleFragment.newInstance(visitorModel));
        }
        adapter.setFragments(fragments);
    }


    /**
     * Sends the same select=0 request as VisitorWeightActivity's back handler. On success it
     * finishes the host activity; on failure it stays open and shows a tip.
     */
    private void changeVisitorState(VisitorModel model) {
        if (model == null || TextUtils.isEmpty(model.getId())) return;
        loading(true);
        addSubscription(MyRequestHelper.getInstance().interfac("https://visitor-api.example/visitor/editState")
                .clazz(ApiResponse.class)
                .addParm("id", model.getId())
                .addParm("select", 0)
                .post(new OnRequestCallBack<ApiResponse>() {

                    @Override
                    public void onSuccess(int code, String msg, ApiResponse data) {
                        loading(false);
                        getActivity().finish();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        loading(false);
                        showTip(msg);
                    }
                }));
    }
}
