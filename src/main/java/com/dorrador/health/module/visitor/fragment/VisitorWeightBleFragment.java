/*
 * Shows a visitor's body-composition readings passed in through the fragment arguments, and lets
 * the user start a new Bluetooth scale measurement for that visitor. newInstance stores the
 * VisitorModel under a key that initData reads back. initUserInfo then renders it through
 * bindDataToView. The measure button opens the weighing screen for a result, and onActivityResult
 * copies the returned readings into the same visitorModel, uploads the weight and renders again.
 * The body-details and history buttons send a logged-out user to login first.
 */
package com.dorrador.health.module.visitor.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.zenvavia.common.network.ApiResponse;
import com.dorrador.health.R;
import com.dorrador.health.base.MyBaseActivity;
import com.dorrador.health.base.MyBaseFragment;
import com.dorrador.health.bean.model.BodyMessageModel;
import com.dorrador.health.bean.request.UploadBleDeviceDataRequest;
import com.dorrador.health.bean.response.VisitorModel;
import com.dorrador.health.databinding.FragmentWeightVisitorBinding;
import com.dorrador.health.http.ApiCallBack;
import com.dorrador.health.http.HttpUtil;
import com.dorrador.health.module.body.BodyMessageActivity1;
import com.dorrador.health.module.body.history.BodyMessageHistoryActivity;
import com.dorrador.health.module.coach.view.SelectWeighingActivity;
import com.dorrador.health.module.coach.view.UPWeighingActivity;
import com.dorrador.health.module.login.LoginActivity;
import com.dorrador.health.util.BleUtil;
import com.dorrador.health.util.DeviceUtils;
import com.dorrador.health.util.NumberUtil;
import com.dorrador.health.util.UserUtils;

import rx.Subscription;

public class VisitorWeightBleFragment extends MyBaseFragment<FragmentWeightVisitorBinding> {

    /**
     * The one piece of shared state. It is set once in initData, changed by onActivityResult, and
     * read by rendering and the button handlers; it stays null until initData runs.
     */
    private VisitorModel visitorModel;

    public static VisitorWeightBleFragment newInstance(VisitorModel visitorModel) {
        Bundle args = new Bundle();
        VisitorWeightBleFragment fragment = new VisitorWeightBleFragment();
        // The key "parm1" must match the one initData reads, and putSerializable requires
        // VisitorModel to be Serializable.
        args.putSerializable("parm1", visitorModel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_weight_visitor;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        mBinding.btnBodyMsg.setOnClickListener(v -> onBtnBodyMsgClicked());

        mBinding.btnBodyMsgHistory.setOnClickListener(v -> onBtnBodyMsgHistoryClicked());

        mBinding.llHasWeight.setOnClickListener(v -> onLlHasWeightClicked());

        mBinding.butMeasure.setOnClickListener(v -> onButMeasureClicked());
    }

    @Override
    protected void initData() {
        // Expects arguments built by newInstance; the cast relies on the value under "parm1" being
        // a VisitorModel.
        visitorModel = (VisitorModel) getArguments().getSerializable("parm1");  //获取传过来的参数
        initUserInfo();
        onBindSuccess();
    }

    @Override
    public void onDo(int action, Object... parms) {
        super.onDo(action, parms);
        // Only action 4, the device-bound event, is handled here; every other action gets only the
        // base-class handling called above.
        switch (action) {
            // 设备绑定成功
            case 4:
                onBindSuccess();
                break;
        }
    }

    private void onBindSuccess() {
    }

    /**
     * 上传蓝牙设备的测量数据
     *
     * @param weight
     * @param zhukang
     */
    private void uploadBleDeviceData(double weight, double zhukang,String visitorId) {
        // The zhukang argument goes into the resistance field, and Id carries the visitor's id
        // with the reading.
        UploadBleDeviceDataRequest request = new UploadBleDeviceDataRequest();
        request.weight = weight;
        request.resistance = zhukang;
        request.Id=visitorId;
        // The subscription is handed to addSubscription. A success response is ignored and only an
        // error message is shown as a toast.
        Subscription sb = HttpUtil.request(HttpUtil.getApi().uploadBleDeviceData(request), new ApiCallBack<String>() {
            @Override
            public void onSuccess(ApiResponse<String> data) {

            }

            @Override
            public void onError(String msg) {
                ToastUtils.showShort(msg);
            }
        });
        addSubscription(sb);
    }

    private void initUserInfo() {
        // Both branches make the same call, so a null body message simply reaches the empty-state
        // branch of bindDataToView.
        BodyMessageModel bodyMessage = visitorModel.getBodyMessageModel();

        if (bodyMessage != null) {
            bindDataToView(bodyMessage);
        } else {
            bindDataToView(null);
        }
    }

    /**
     * 把数据绑定到view上
     */
    private void bindDataToView(BodyMessageModel bMessage) {
        if (bMessage != null) {
            Log.d(TAG, "bindDataToView: "+bMessage.toString());
            // An empty weight string hides the weight row and unit and shows the no-weight text;
            // otherwise the weight is converted using the user's unit setting.
            if (!TextUtils.isEmpty(bMessage.getWeight())) {
                mBinding.llHasWeight.setVisibility(View.VISIBLE);
                mBinding.tvNoneWeight.setVisibility(View.GONE);
                mBinding.tvUnit.setVisibility(View.VISIBLE);
                mBinding.tvCurrentWeight.setText(changeKg(bMessage.getWeight(), UserUtils.getUserInfo().getWeightUnit()));
            } else {
                mBinding.llHasWeight.setVisibility(View.GONE);
                mBinding.tvNoneWeight.setVisibility(View.VISIBLE);
                mBinding.tvUnit.setVisibility(View.GONE);
            }

            //bmi
            if (NumberUtil.strToFloat(bMessage.getBmi())!=0) {
                mBinding.vttBmi.setBottomText(String.valueOf(bMessage.getBmi()));
            } else {
                mBinding.vttBmi.setBottomText(R.string.empty_value);
            }

            // The state text is matched exactly against four fixed labels. Any other value,
            // including null, leaves tvWeightState showing whatever it had before.
            if ("偏瘦".equals(bMessage.getBmiState())) {
                mBinding.tvWeightState.setText(" 偏  瘦 ");
                mBinding.tvWeightState.setTextColor(getResources().getColor(R.color.white));
                mBinding.tvWeightState.setBackgroundResource(R.drawable.shape_weight_state_low);
            } else if ("正常".equals(bMessage.getBmiState())) {
                mBinding.tvWeightState.setText(" 正  常 ");
                mBinding.tvWeightState.setTextColor(getResources().getColor(R.color.colorPrimary));
                mBinding.tvWeightState.setBackgroundResource(R.drawable.shape_weight_state_normall);
            } else if ("偏胖".equals(bMessage.getBmiState())) {
                mBinding.tvWeightState.setText(" 偏  胖 ");
                mBinding.tvWeightState.setTextColor(getResources().getColor(R.color.white));
                mBinding.tvWeightState.setBackgroundResource(R.drawable.shape_weight_state_mild);
            } else if ("肥胖".equals(bMessage.getBmiState())) {
                mBinding.tvWeightState.setText(" 肥  胖 ");
                mBinding.tvWeightState.setTextColor(getResources().getColor(R.color.white));
                mBinding.tvWeightState.setBackgroundResource(R.drawable.shape_weight_state_severe);
            }

            //bmi
            mBinding.weightView.setAllColor(getResources().getColor(R.color.white));
            // The BMI gauge is capped at 32 and set to the parsed BMI; for example, a BMI string
            // of "21.5" gives a current value of 21.5f.
            mBinding.weightView.setMaxValue(32);
            float bmi = NumberUtil.strToFloat(bMessage.getBmi());
            mBinding.weightView.setCurrentValue(bmi);

            if (NumberUtil.strToFloat(bMessage.getBmr())!= 0) {
                // Units are appended to the raw string, e.g. "1500" becomes "1500kcal";
                // String.valueOf on a string adds nothing.
                mBinding.vttDaixielv.setBottomText(String.valueOf(bMessage.getBmr()+"kcal"));
            } else {
                mBinding.vttDaixielv.setBottomText(R.string.empty_value);
            }
            if (NumberUtil.strToFloat(bMessage.getBoneMass())!=0) {
                mBinding.vttGuzhong.setBottomText(String.valueOf(bMessage.getBoneMass()+"kg"));
            } else {
                mBinding.vttGuzhong.setBottomText(R.string.empty_value);
            }
            if (NumberUtil.strToFloat(bMessage.getVisceralFat())!=0) {
                mBinding.vttNeizhangzhifang.setBottomText(bMessage.getVisceralFat());
            } else {
                mBinding.vttNeizhangzhifang.setBottomText(R.string.empty_value);
            }

            if (NumberUtil.strToFloat(bMessage.getBfr())!=0) {
                // Percentage metrics set both a label and a ring: "22.5" is shown as "22.5%" and
                // the ring gets 22.5f. When the value is missing, the ring is reset to 0 so an
                // earlier value does not linger.
                mBinding.vttTizhilv.setTopText(String.valueOf(bMessage.getBfr() + "%"));
                mBinding.cpvTizhilv.setPercent(NumberUtil.strToFloat(bMessage.getBfr()));
            } else {
                mBinding.cpvTizhilv.setPercent(0);
                mBinding.vttTizhilv.setTopText(R.string.empty_value);
            }
            if (NumberUtil.strToFloat(bMessage.getMuscleMass())!=0) {
                mBinding.vttJirou.setTopText(String.valueOf(bMessage.getMuscleMass() + "%"));
                mBinding.cpvJirou.setPercent(NumberUtil.strToFloat(bMessage.getMuscleMass()));
            } else {
                mBinding.cpvJirou.setPercent(0);
                mBinding.vttJirou.setTopText(R.string.empty_value);
            }
            if (NumberUtil.strToFloat(bMessage.getWaterRate())!=0) {
                mBinding.vttShuifen.setTopText(String.valueOf(bMessage.getWaterRate() + "%"));
                mBinding.cpvShuifen.setPercent(NumberUtil.strToFloat(bMessage.getWaterRate()));
            } else {
                mBinding.cpvShuifen.setPercent(0);
                mBinding.vttShuifen.setTopText(R.string.empty_value);
            }
        } else {
            // With no body message every label is reset, including weight change and suggested
            // weight, which the non-null branch never sets.
            mBinding.llHasWeight.setVisibility(View.GONE);
            mBinding.tvNoneWeight.setVisibility(View.VISIBLE);
            mBinding.tvUnit.setVisibility(View.GONE);

            mBinding.vttBmi.setBottomText(R.string.empty_value);
            mBinding.vttDaixielv.setBottomText(R.string.empty_value);
            mBinding.vttGuzhong.setBottomText(R.string.empty_value);
            mBinding.vttGuzhong.setBottomText(R.string.empty_value);
            mBinding.vttNeizhangzhifang.setBottomText(R.string.empty_value);
            mBinding.vttWeightChange.setTopText(R.string.empty_value);
            mBinding.vttSuggestWeight.setTopText(R.string.empty_value);
            //脂肪率
            mBinding.vttTizhilv.setTopText(R.string.empty_value);
            //肌肉
            mBinding.vttJirou.setTopText(R.string.empty_value);
            //水分
            mBinding.vttShuifen.setTopText(R.string.empty_value);
            //bmi
            mBinding.weightView.setAllColor(getResources().getColor(R.color.white));
            mBinding.weightView.setPercent(0);
        }
    }

    /**
     * Unit 0 returns the string unchanged as kilograms, and any other unit doubles the parsed
     * value, e.g. "60" becomes "120.0". The caller passes only non-empty strings, and
     * Float.parseFloat throws on text that is not a number.
     */
    private String changeKg(String w, int unit) {
        if (unit == 0) {
            // kg
            return w;
        } else {
            // 斤
            float f = Float.parseFloat(w) * 2;
            return String.valueOf(f);
        }
    }

    /**
     * 体重
     */
    private void onLlHasWeightClicked() {
    }

    /**
     * 测量或者连接按钮
     */
    private void onButMeasureClicked() {
        //是否绑定了设备
        if (DeviceUtils.isBindDevice()) {
            //是否打开蓝牙
            if (BleUtil.isBleOpen(mContext)) {
                // Started for a result from this fragment, so the measured readings come back
                // through onActivityResult below.
                UPWeighingActivity.startForResult(this,visitorModel);
            } else {
                ToastUtils.showShort("请打开蓝牙");
            }
        } else {
            // With no bound device the user is sent to choose a scale instead, and the Bluetooth
            // state is not checked in that case.
            SelectWeighingActivity.start(getActivity());
        }
    }

    private void onBtnBodyMsgClicked() {
        // A logged-out user is sent to login and the handler returns, so the details screen opens
        // only after a login.
        if (!UserUtils.isLogined()) {
            ((MyBaseActivity) getActivity()).toActivity(LoginActivity.class, false);
            return;
        }
        BodyMessageActivity1.start(getActivity(), visitorModel.getBodyMessageModel(),1);
    }

    private void onBtnBodyMsgHistoryClicked() {
        // Same login guard as the body-details button, applied before the history screen opens.
        if (!UserUtils.isLogined()) {
            ((MyBaseActivity) getActivity()).toActivity(LoginActivity.class, false);
            return;
        }
        BodyMessageHistoryActivity.start(getContext());
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the result code is checked and requestCode is ignored, so any RESULT_OK delivered
        // to this fragment is read as a measurement.
        switch (resultCode) {
            case Activity.RESULT_OK:
                // The measured model is expected under the "bodyMessageModel" extra, and its
                // weight is boxed into a Double for the upload.
                BodyMessageModel bodyMessageModel = (BodyMessageModel) data.getSerializableExtra("bodyMessageModel");
                // The upload is sent before visitorModel is updated; only an error is shown.
                uploadBleDeviceData(new Double(bodyMessageModel.getWeight()), 500,visitorModel.getId());
                // Each reading is copied into visitorModel as a string, so the next render and
                // later button taps see the new measurement.
                visitorModel.setWeight(String.valueOf(bodyMessageModel.getWeight()));
                visitorModel.setBmi(String.valueOf(bodyMessageModel.getBmi()));
                visitorModel.setBfr(String.valueOf(bodyMessageModel.getBfr()));
                visitorModel.setWaterRate(String.valueOf(bodyMessageModel.getWaterRate()));
                visitorModel.setBoneMass(String.valueOf(bodyMessageModel.getBoneMass()));
                visitorModel.setMuscleMass(String.valueOf(bodyMessageModel.getMuscleMass()));
                visitorModel.setWeight(String.valueOf(bodyMessageModel.getWeight()));
                visitorModel.setBmr(String.valueOf(bodyMessageModel.getBmr()));
                visitorModel.setProtein(String.valueOf(bodyMessageModel.getProtein()));
                visitorModel.setVisceralFat(String.valueOf(bodyMessageModel.getVisceralFat()));
                // Re-renders from visitorModel.getBodyMessageModel(), so the screen shows these
                // setters' values only to the extent that this getter reads them.
                initUserInfo();
                break;
            default:
                break;
        }
    }
}
