/*
 * Lists the other users attached to a Wi-Fi scale and lets the signed-in user unbind any of them.
 * start passes the device serial as the "parm1" extra. initData reads it, rewrites its prefix and
 * calls getUserList, which fills the adapter with the server list minus the current user. The
 * adapter holds a header with the current user's avatar and nickname and reports delete taps to
 * onCall, which confirms in a dialog before requestDelUser removes the row.
 */
package com.dorrador.health.module.setting.device;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zenvavia.common.network.ApiResponse;
import com.zenvavia.common.widget.dialog.SimpleDialogTip;
import com.dorrador.health.R;
import com.dorrador.health.adapter.WifiDeviceUserListAdapter;
import com.dorrador.health.base.MyBaseActivity;
import com.dorrador.health.bean.request.DelWifiUserRequest;
import com.dorrador.health.bean.request.WifiDeviceUserListRequest;
import com.dorrador.health.bean.response.WifiDeviceUser;
import com.dorrador.health.databinding.ActivityWifiDeviceUserListBinding;
import com.dorrador.health.http.ApiCallBack;
import com.dorrador.health.http.HttpUtil;
import com.dorrador.health.util.UserUtils;
import com.dorrador.health.widgets.dialog.DialogUtil;
import com.dorrador.health.widgets.image.SimpleImageView;

import java.util.ArrayList;
import java.util.List;

public class WifiDeviceUserListActivity extends MyBaseActivity<ActivityWifiDeviceUserListBinding> implements WifiDeviceUserListAdapter.OnWifiUserDelCallback {
    private WifiDeviceUserListAdapter mAdapter;
    private String mDeviceSn;

    public static void start(Context context, String deviceSn) {
        Intent starter = new Intent(context, WifiDeviceUserListActivity.class);
        // The key must match the one read in initData.
        starter.putExtra("parm1", deviceSn);
        context.startActivity(starter);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_wifi_device_user_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mBinding.rvUserList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new WifiDeviceUserListAdapter();
        // The header occupies the adapter's first position, which is why requestDelUser shifts the
        // removal index.
        mAdapter.addHeaderView(getHeaderView());
        mAdapter.setOnWifiUserDelCallback(this);
        mBinding.rvUserList.setAdapter(mAdapter);
        mBinding.rvUserList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

    }

    private View getHeaderView() {
        // Requires UserUtils.getUserInfo() to be non-null, since both fields are read from it
        // directly.
        View headerView = LayoutInflater.from(this).inflate(R.layout.layout_wifi_device_user_header, null, false);
        ((SimpleImageView) headerView.findViewById(R.id.iv_header)).setHeader(UserUtils.getUserInfo().getPic());
        ((TextView) headerView.findViewById(R.id.tv_name)).setText(UserUtils.getUserInfo().getNickName());
        return headerView;
    }

    @Override
    protected void initData() {
        super.initData();
        final String deviceSn = getIntent().getStringExtra("parm1");
        mDeviceSn = deviceSn;
        // A missing or empty serial sends no request.
        if (!TextUtils.isEmpty(mDeviceSn)) {
            // Only the first occurrence is replaced, for example "XFHL123" becomes "00000123"; a
            // serial without it is sent unchanged.
            mDeviceSn = mDeviceSn.replaceFirst("XFHL", "00000");
            getUserList(mDeviceSn);
        }
    }

    private void getUserList(String deviceSn) {
        loading(true);
        WifiDeviceUserListRequest request = new WifiDeviceUserListRequest();
        request.drivceSn = deviceSn;
        addSubscription(HttpUtil.request(HttpUtil.getApi().getWifiDeviceUserList(request), new ApiCallBack<WifiDeviceUser>() {
            @Override
            public void onSuccess(ApiResponse<WifiDeviceUser> response) {
                loading(false);
                // Needs both the success flag and a non-null payload; otherwise the server message
                // is shown as a tip.
                if (response.success && response.data != null) {
                    mAdapter.setNewData(filtCurrentUser(response.data.dataList));
                } else {
                    showTip(response.message);
                }
            }

            @Override
            public void onError(String msg) {
                loading(false);
                showTip(msg);
            }
        }));
    }

    /**
     * Returns null for a null or empty list, otherwise a new list that drops every entry whose id
     * equals the signed-in user's, for example ids [7, 3, 9] with user 3 give [7, 9].
     */
    private List<WifiDeviceUser> filtCurrentUser(List<WifiDeviceUser> data) {
        if (data == null || data.size() == 0) {
            return null;
        }
        List<WifiDeviceUser> result = new ArrayList<>();
        final String id = UserUtils.getUserInfo().getId();
        for (WifiDeviceUser datum : data) {
            // Calling equals on the current id means it must be non-null, and entries with a null
            // id are kept.
            if (!id.equals(datum.getId())) {
                result.add(datum);
            }
        }
        return result;
    }

    @Override
    public void onCall(int pos, WifiDeviceUser user) {
        // A null user opens no dialog.
        if (user == null) {
            return;
        }
        DialogUtil.createDoubleButtonDialog(this, "解绑用户", "确认解绑该用户吗？", new SimpleDialogTip.ICallback() {
            @Override
            public void leftCallback(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void rightCallback(Dialog dialog) {
                dialog.dismiss();
                // Only the right-hand button goes on to the delete request.
                requestDelUser(pos, user);
            }
        }).show();
    }

    private void requestDelUser(int pos, WifiDeviceUser user) {
        loading(true);
        DelWifiUserRequest request = new DelWifiUserRequest();
        // Only the user's id is sent, not the device serial.
        request.Id = user.getId();
        addSubscription(HttpUtil.request(HttpUtil.getApi().delWifiDeviceUser(request), new ApiCallBack<WifiDeviceUser>() {
            @Override
            public void onSuccess(ApiResponse<WifiDeviceUser> response) {
                loading(false);
                // A failed response leaves the row in place and shows no tip; only onError reports
                // a message.
                if (response.success) {
                    // the adapter has a header view, so the list position is shifted by one
                    mAdapter.remove(pos - 1);
                }
            }

            @Override
            public void onError(String msg) {
                loading(false);
                showTip(msg);
            }
        }));
    }
}
