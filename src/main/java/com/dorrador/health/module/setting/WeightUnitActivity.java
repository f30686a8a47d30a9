/*
 * Lets the user pick kilograms or the other weight unit, and saves the choice both on the server
 * and in the stored user info. currflag mirrors the saved unit: initView sets it from UserUtils
 * and marks the matching row with a check drawable. It changes only after the server accepts an
 * update, and then upDateView moves the mark. Tapping the row that is already selected sends
 * nothing.
 */
package com.dorrador.health.module.setting;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import com.zenvavia.common.network.ApiResponse;
import com.dorrador.health.R;
import com.dorrador.health.base.MyBaseActivity;
import com.dorrador.health.bean.request.UpdateWeightUnitRequest;
import com.dorrador.health.bean.response.UserBean;
import com.dorrador.health.databinding.ActivityWeightUnitBinding;
import com.dorrador.health.http.ApiCallBack;
import com.dorrador.health.http.HttpUtil;
import com.dorrador.health.util.UserUtils;

import rx.Subscription;

public class WeightUnitActivity extends MyBaseActivity<ActivityWeightUnitBinding> {


    private UserBean userBean;
    /**
     * These unit codes serve as currflag values and are sent as weightUnit: 1 pairs with
     * radioButtonJing and 0 with radioButtonKg.
     */
    private final int WEIGHT_UNIT_JING = 1;
    private final int WEIGHT_UNIT_KG = 0;
    /**
     * -1 means no stored user was found; neither click listener matches it, so no update can be
     * sent from this screen.
     */
    private int currflag = -1;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_weight_unit;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        userBean = UserUtils.getUserInfo();
        if (userBean != null) {

            // Only a stored unit of exactly 0 counts as kilograms. Any other value, not just 1,
            // selects the other row and sets currflag to 1.
            if (userBean.getWeightUnit() == 0) {

                currflag = 0;
                // setCompoundDrawables needs explicit bounds, unlike
                // setCompoundDrawablesWithIntrinsicBounds, so the minimum size is applied before
                // the mark is placed at the right end.
                Drawable drawable = getResources().getDrawable(R.drawable.icon_mark);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mBinding.radioButtonKg.setCompoundDrawables(null, null, drawable, null);
            } else {
                currflag = 1;
                Drawable drawable = getResources().getDrawable(R.drawable.icon_mark);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mBinding.radioButtonJing.setCompoundDrawables(null, null, drawable, null);
            }
        }
        mBinding.radioButtonJing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only when switching away from kilograms; a tap on the row that is already
                // selected does nothing.
                if (currflag == WEIGHT_UNIT_KG) {
                    upDateWeightUnit(WEIGHT_UNIT_JING);
                }
            }
        });


        mBinding.radioButtonKg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currflag == WEIGHT_UNIT_JING) {
                    upDateWeightUnit(WEIGHT_UNIT_KG);
                }

            }
        });
    }


    /**
     * Builds the update request with select 5, the new unit and the user id. Example: with
     * kilograms selected, tapping the other row calls this with flag 1; after a 200 reply,
     * currflag becomes 1 and upDateView moves the mark to radioButtonJing.
     */
    private void upDateWeightUnit(int flag) {
        loading(true);
        UpdateWeightUnitRequest request = new UpdateWeightUnitRequest();
        request.setSelect(5);
        request.setWeightUnit(flag);

        request.setId(UserUtils.getUserId());
        Subscription subscription = HttpUtil.request(HttpUtil.getApi().updateWeightUnit(request), new ApiCallBack<String>() {
            @Override
            public void onSuccess(ApiResponse<String> userBeanApiResponse) {
                loading(false);
                // Local state, stored user and the mark change only after the server returns 200.
                // On an error response or a failed request nothing changes and 保存失败 is shown.
                if (userBeanApiResponse.code == 200) {
                    // This local variable shadows the field; the stored user is re-read and saved,
                    // while the userBean field from initView is left unchanged.
                    UserBean userBean = UserUtils.getUserInfo();
                    userBean.setWeightUnit(flag);
                    currflag = flag;
                    UserUtils.saveUserInfo(userBean);
                    upDateView();
                    showTip("保存成功");
                } else {
                    showTip("保存失败");
                }
            }

            @Override
            public void onError(String msg) {
                loading(false);
                showTip("保存失败");
            }
        });
        addSubscription(subscription);
    }

    /**
     * Redraws from currflag alone: the selected row gets the mark and the other row's drawables
     * are cleared, so exactly one row shows it.
     */
    private void upDateView() {
        if (currflag == WEIGHT_UNIT_JING) {
            Drawable drawable = getResources().getDrawable(R.drawable.icon_mark);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mBinding.radioButtonJing.setCompoundDrawables(null, null, drawable, null);

            mBinding.radioButtonKg.setCompoundDrawables(null, null, null, null);
        } else {

            Drawable drawable = getResources().getDrawable(R.drawable.icon_mark);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mBinding.radioButtonJing.setCompoundDrawables(null, null, null, null);
            mBinding.radioButtonKg.setCompoundDrawables(null, null, drawable, null);
        }
    }
}
