/*
 * Sends the current user's device address, type and name from three text fields as a bind request,
 * then copies the name and type into the locally stored user info. Only a response code of 200
 * counts as success; it saves the user info and leaves the screen. Any other code shows a failure
 * tip, and a network error only hides the loading indicator.
 */
package com.dorrador.health.module.setting;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.zenvavia.common.network.ApiResponse;
import com.dorrador.health.R;
import com.dorrador.health.base.MyBaseActivity;
import com.dorrador.health.bean.request.BindingEquipmentRequest;
import com.dorrador.health.bean.response.UserBean;
import com.dorrador.health.databinding.ActivityBindEquipmentBinding;
import com.dorrador.health.http.ApiCallBack;
import com.dorrador.health.http.HttpUtil;
import com.dorrador.health.util.UserUtils;

import rx.Subscription;

public class BindingEquipmentActivity extends MyBaseActivity<ActivityBindEquipmentBinding> {
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_bind_equipment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mBinding.btnBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bind();
            }
        });
    }
    @Override
    protected void initData() {

    }

    /**
     * No field is checked, so empty inputs are sent as empty strings.
     */
    private void bind(){
        loading(true);

        BindingEquipmentRequest equipmentRequest = new BindingEquipmentRequest();
        equipmentRequest.setId(UserUtils.getUserId());
        equipmentRequest.setSelect(4);
        equipmentRequest.setBhtAddress(mBinding.etAddress.getText().toString());
        equipmentRequest.setDeviceType(mBinding.etType.getText().toString());
        equipmentRequest.setDeviceName(mBinding.etName.getText().toString());
        // Logs the whole request text, including the entered address.
        Log.d("UpdateUserInfoRequest",equipmentRequest.toString());
        Subscription sb = HttpUtil.request(HttpUtil.getApi().bindEquipment(equipmentRequest), new ApiCallBack<String>() {
            @Override
            public void onSuccess(ApiResponse<String> userBeanApiResponse) {
                loading(false);
                if(userBeanApiResponse.code == 200){
                    showTip("保存成功");
                    // The stored user is read, changed and saved back so its other fields are
                    // kept; only device name and type are copied, not the address.
                    UserBean userBean = UserUtils.getUserInfo();
                    userBean.setDeviceName(equipmentRequest.getDeviceName());
                    userBean.setDeviceType(equipmentRequest.getDeviceType());
                    UserUtils.saveUserInfo(userBean);
                    onBackPressed();
                }else{
                    showTip("保存失败");
                }
            }

            @Override
            public void onError(String msg) {
                loading(false);
            }
        });
        addSubscription(sb);

    }
}
