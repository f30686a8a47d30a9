/*
 * Shows one body-measurement entry from a WeightDetailBean: its name, value, descriptions and a
 * ReferenceValueView set to its low, normal and high bounds. The views are looked up once in the
 * constructor, and show() copies the bean into them each time it is called.
 */
package com.dorrador.health.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dorrador.health.R;
import com.dorrador.health.bean.response.WeightDetailBean;
import com.dorrador.health.widgets.ReferenceValueView;

/**
 * Description : 我的身体状况对话框
 * PackageName : com.dorrador.health.widgets.dialog
 */
public class BodyMsgDialog extends Dialog {
    private Context mContext;
    private View rootView;
    private WeightDetailBean mWeightDetailBean;
    TextView tvBodyMsgName;
    TextView tvBodyMsgValue;
    ReferenceValueView referenceValueView;
    TextView tvDes;
    TextView tvDesDetail;

    public BodyMsgDialog(@NonNull Context context, WeightDetailBean weightDetailBean) {
        super(context, R.style.dialog);
        mContext = context;
        mWeightDetailBean = weightDetailBean;
        rootView = LayoutInflater.from(mContext).inflate(R.layout.dialog_body_msg, null);
        setContentView(rootView);
        tvBodyMsgName = (TextView) rootView.findViewById(R.id.tv_body_msg_name);
        tvBodyMsgValue = (TextView) rootView.findViewById(R.id.tv_body_msg_value);
        referenceValueView = (ReferenceValueView) rootView.findViewById(R.id.referenceValueView);
        tvDes = (TextView) rootView.findViewById(R.id.tv_des);
        tvDesDetail = (TextView) rootView.findViewById(R.id.tv_des_detail);
    }

    @Override
    public void show() {
        tvBodyMsgName.setText(mWeightDetailBean.getName());
        // A current value of 0 with a non-empty subName shows subName instead of the number; any
        // other case shows the value as a string.
        tvBodyMsgValue.setText(mWeightDetailBean.getCurrValue() == 0 && !TextUtils.isEmpty(mWeightDetailBean.subName) ? mWeightDetailBean.subName : mWeightDetailBean.getCurrValue() + "");
        tvDes.setText(mWeightDetailBean.getDes());
        tvDesDetail.setText(mWeightDetailBean.getDes_detail());
        // Once the reference view is hidden for a high-value entry, nothing here makes it visible
        // again, although its targets are still set.
        if (mWeightDetailBean.isHighValue) {
            referenceValueView.setVisibility(View.GONE);
        }
        referenceValueView.setTargetValue(mWeightDetailBean.getLess(), mWeightDetailBean.getNormal(), mWeightDetailBean.getOver());
        super.show();
    }

}
