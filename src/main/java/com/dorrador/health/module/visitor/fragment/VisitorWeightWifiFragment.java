/*
 * Shows one visitor's latest body-composition figures and refreshes them from the server on
 * request. newInstance stores the visitor in the fragment arguments. initData reads it back and
 * binds its embedded BodyMessageModel through bindDataToView, which falls back to placeholders
 * when that model is null. The measure button checks login and device binding, then getHistory
 * posts a paged request, takes the first returned record, stamps it with the visitor's profile
 * fields and rebinds it. The bodyMessageModel field is shared state: the body-message button hands
 * whatever was last bound to the detail screen.
 */
package com.dorrador.health.module.visitor.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.zenvavia.common.network.OnRequestCallBack;
import com.zenvavia.common.widget.dialog.SimpleDialogTip;
import com.dorrador.health.R;
import com.dorrador.health.base.MyBaseActivity;
import com.dorrador.health.base.MyBaseFragment;
import com.dorrador.health.bean.model.BodyMessageModel;
import com.dorrador.health.bean.response.VisitorBodyMsgHistoryResponse;
import com.dorrador.health.bean.response.VisitorModel;
import com.dorrador.health.databinding.FragmentWeightVisitorBinding;
import com.dorrador.health.http.MyRequestHelper;
import com.dorrador.health.module.body.BodyMessageActivity1;
import com.dorrador.health.module.body.history.BodyMessageHistoryActivity;
import com.dorrador.health.module.login.LoginActivity;
import com.dorrador.health.module.setting.device.MyDeviceActivity;
import com.dorrador.health.util.DeviceUtils;
import com.dorrador.health.util.NumberUtil;
import com.dorrador.health.util.UserUtils;
import com.dorrador.health.widgets.dialog.DialogUtil;

public class VisitorWeightWifiFragment extends MyBaseFragment<FragmentWeightVisitorBinding> {
    /**
     * Read from the "parm1" argument in initData; its id and profile fields are copied onto every
     * record that getHistory fetches.
     */
    private VisitorModel visitorModel;
    /**
     * The record currently displayed; it starts as the visitor's embedded model, may be null, and
     * is replaced only when getHistory returns at least one record.
     */
    private BodyMessageModel bodyMessageModel;

    /**
     * 创建fragment，访客信息放在参数 "parm1" 中
     */
    public static VisitorWeightWifiFragment newInstance(VisitorModel visitorModel) {
        Bundle args = new Bundle();
        VisitorWeightWifiFragment yearFragment = new VisitorWeightWifiFragment();
        // The key "parm1" must match the one initData reads back, or the visitor is lost.
        args.putSerializable("parm1",visitorModel);
        yearFragment.setArguments(args);
        return yearFragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_weight_visitor;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The body-message, history and measure handlers each send a logged-out user to the login
        // screen before doing anything else.
        mBinding.btnBodyMsg.setOnClickListener(v -> onBtnBodyMsgClicked());
        mBinding.btnBodyMsgHistory.setOnClickListener(v -> onBtnBodyMsgHistoryClicked());
        mBinding.llHasWeight.setOnClickListener(v -> onLlHasWeightClicked());
        mBinding.butMeasure.setOnClickListener(v -> onButMeasureClicked());

    }

    @Override
    protected void initData() {
        // Precondition: the fragment was built through newInstance, so the bundle holds a non-null
        // VisitorModel under "parm1"; the next line dereferences it.
        visitorModel= (VisitorModel) getArguments().getSerializable("parm1");
        bodyMessageModel=visitorModel.getBodyMessageModel();
        initUserInfo();
    }
    /**
     * 初始化用户个人信息
     */
    private void initUserInfo() {
        // A null model makes bindDataToView show placeholders instead of figures.
        if (bodyMessageModel != null) {
            bindDataToView(bodyMessageModel);
        } else {
            bindDataToView(null);

        }
    }
    private void onLlHasWeightClicked() {
    }

    private void onButMeasureClicked() {
        // Login is checked before device binding, and the request runs only when both pass.
        if (!UserUtils.isLogined()) {
            MyBaseActivity baseActivity = (MyBaseActivity) getActivity();
            baseActivity.toActivity(LoginActivity.class, false);
            return;
        }
        if (!DeviceUtils.isBindDevice()) {
            // The left button just dismisses; the right one opens the device screen and then
            // dismisses. Neither fetches history in this click.
            DialogUtil.createDoubleButtonDialog(getContext(), "绑定设备", "您还未绑定设备，是否去绑定？", new SimpleDialogTip.ICallback() {
                @Override
                public void leftCallback(Dialog dialog) {
                    dialog.dismiss();
                }

                @Override
                public void rightCallback(Dialog dialog) {
                    MyDeviceActivity.start(getContext());
                    dialog.dismiss();
                }
            }).show();
            return;
        }
        getHistory();

    }

    private void getHistory() {
        // The busy indicator is cleared in both onSuccess and onError, so it ends whichever way
        // the request finishes.
        loading(true);
        // Only the first page of 20 records is requested, and only element 0 of it is shown.
        addSubscription(MyRequestHelper.getInstance().interfac("https://health-api.example/visitor/getHistory")
                .clazz(VisitorBodyMsgHistoryResponse.class)
                .addParm("Id", visitorModel.getId())
                .addParm("pageindex", 1)
                .addParm("pagesize", 20)
                .post(new OnRequestCallBack<VisitorBodyMsgHistoryResponse>() {
                    @Override
                    public void onSuccess(int code, String msg, VisitorBodyMsgHistoryResponse data) {
                        loading(false);
                        // A missing or empty list rebinds nothing, so the values already on screen
                        // stay.
                        if (data.data != null && data.data.dataList != null && data.data.dataList.size() > 0) {
                            bodyMessageModel = data.data.dataList.get(0).getBodyMessageModel();
                            // The fetched record gets the visitor's id, nickname, sex, height and
                            // birthday, so the detail screen opened by onBtnBodyMsgClicked sees
                            // the visitor's profile next to the measured values.
                            bodyMessageModel.setId(visitorModel.getId());
                            bodyMessageModel.setName(visitorModel.getNickName());
                            bodyMessageModel.setSex(visitorModel.getSex());
                            bodyMessageModel.setHeight(visitorModel.getHeight());
                            bodyMessageModel.setBirthday(visitorModel.getBirthday());
                            bindDataToView(bodyMessageModel);
                        }

                    }

                    @Override
                    public void onError(int code, String msg) {
                        loading(false);
                        // The server's message is shown and the displayed figures are left
                        // unchanged.
                        showTip(msg);
                    }
                }));


    }

    /**
     * A non-null model fills each metric and treats a value whose strToFloat result is 0 as
     * absent, showing R.string.empty_value instead. A null model resets the labels to
     * placeholders.
     */
    private void bindDataToView(BodyMessageModel user) {
        if (user != null) {
            Log.d(TAG, "bindDataToView: " + user.toString());
            // An empty weight string hides the weight block and unit and shows the no-weight text
            // instead.
            if (!TextUtils.isEmpty(user.getWeight())) {
                mBinding.llHasWeight.setVisibility(View.VISIBLE);
                mBinding.tvNoneWeight.setVisibility(View.GONE);
                mBinding.tvUnit.setVisibility(View.VISIBLE);
                // The unit comes from the logged-in user's info, not from the visitor.
                mBinding.tvCurrentWeight.setText(changeKg(user.getWeight(), UserUtils.getUserInfo().getWeightUnit()));
            } else {
                mBinding.llHasWeight.setVisibility(View.GONE);
                mBinding.tvNoneWeight.setVisibility(View.VISIBLE);
                mBinding.tvUnit.setVisibility(View.GONE);
            }

            mBinding.vttSuggestWeight.setTopText(NumberUtil.keepOneDecimals(user.getSuggestWeight()));

            // For example, a BMI of "0" or "0.0" shows the empty_value string, while "21.3" is
            // shown as given.
            if (NumberUtil.strToFloat(user.getBmi()) != 0) {
                mBinding.vttBmi.setBottomText(String.valueOf(user.getBmi()));
            } else {
                mBinding.vttBmi.setBottomText(R.string.empty_value);
            }

            // The label is chosen by exact match against five state strings. Any other value
            // leaves the label's text, color and background as they were before.
            if ("偏瘦".equals(user.getBodyTypeState())) {
                mBinding.tvWeightState.setText(" 偏  瘦 ");
                mBinding.tvWeightState.setTextColor(getResources().getColor(R.color.white));
                mBinding.tvWeightState.setBackgroundResource(R.drawable.shape_weight_state_low);
            } else if ("标准".equals(user.getBodyTypeState())) {
                mBinding.tvWeightState.setText(" 标  准 ");
                mBinding.tvWeightState.setTextColor(getResources().getColor(R.color.colorPrimary));
                mBinding.tvWeightState.setBackgroundResource(R.drawable.shape_weight_state_normall);
            } else if ("轻度肥胖".equals(user.getBodyTypeState())) {
                mBinding.tvWeightState.setText("轻度肥胖");
                mBinding.tvWeightState.setTextColor(getResources().getColor(R.color.white));
                mBinding.tvWeightState.setBackgroundResource(R.drawable.shape_weight_state_mild);
            } else if ("中度肥胖".equals(user.getBodyTypeState())) {
                mBinding.tvWeightState.setText("中度肥胖");
                mBinding.tvWeightState.setTextColor(getResources().getColor(R.color.white));
                mBinding.tvWeightState.setBackgroundResource(R.drawable.shape_weight_state_severe);
            } else if ("重度肥胖".equals(user.getBodyTypeState())) {
                mBinding.tvWeightState.setText("重度肥胖");
                mBinding.tvWeightState.setTextColor(getResources().getColor(R.color.white));
                mBinding.tvWeightState.setBackgroundResource(R.drawable.shape_weight_state_obese);
            }

            mBinding.weightView.setAllColor(getResources().getColor(R.color.white));
            // The gauge receives the raw BMI float against a maximum of 32.
            mBinding.weightView.setMaxValue(32);
            float bmi = NumberUtil.strToFloat(user.getBmi());
            mBinding.weightView.setCurrentValue(bmi);


            if (NumberUtil.strToFloat(user.getBmr()) != 0) {
                // Units are appended to the raw string, so "1500" becomes "1500kcal";
                // String.valueOf leaves the already-concatenated string unchanged.
                mBinding.vttDaixielv.setBottomText(String.valueOf(user.getBmr() + "kcal"));
            } else {
                mBinding.vttDaixielv.setBottomText(R.string.empty_value);
            }

            if (NumberUtil.strToFloat(user.getBoneMass()) != 0) {
                mBinding.vttGuzhong.setBottomText(String.valueOf(user.getBoneMass() + "kg"));
            } else {
                mBinding.vttGuzhong.setBottomText(R.string.empty_value);
            }


            if (NumberUtil.strToFloat(user.getVisceralFat()) != 0) {
                mBinding.vttNeizhangzhifang.setBottomText(user.getVisceralFat());
            } else {
                mBinding.vttNeizhangzhifang.setBottomText(R.string.empty_value);
            }

            // The same string feeds the text and the ring: "22.5" shows "22.5%" and calls
            // setPercent(22.5f), while a zero value sets the ring to 0 and shows the placeholder.
            if (NumberUtil.strToFloat(user.getBfr()) != 0) {
                mBinding.vttTizhilv.setTopText(String.valueOf(user.getBfr() + "%"));
                mBinding.cpvTizhilv.setPercent(NumberUtil.strToFloat(user.getBfr()));
            } else {
                mBinding.cpvTizhilv.setPercent(0);
                mBinding.vttTizhilv.setTopText(R.string.empty_value);
            }

            // Muscle and water below follow the same text-plus-ring pattern as body-fat rate.
            if (NumberUtil.strToFloat(user.getMuscleMass()) != 0) {
                mBinding.vttJirou.setTopText(String.valueOf(user.getMuscleMass() + "%"));
                mBinding.cpvJirou.setPercent(NumberUtil.strToFloat(user.getMuscleMass()));
            } else {
                mBinding.cpvJirou.setPercent(0);
                mBinding.vttJirou.setTopText(R.string.empty_value);
            }


            if (NumberUtil.strToFloat(user.getWaterRate()) != 0) {
                mBinding.vttShuifen.setTopText(String.valueOf(user.getWaterRate() + "%"));
                mBinding.cpvShuifen.setPercent(NumberUtil.strToFloat(user.getWaterRate()));
            } else {
                mBinding.cpvShuifen.setPercent(0);
                mBinding.vttShuifen.setTopText(R.string.empty_value);
            }
        } else {
            // The null branch resets weightView with setPercent(0) rather than setCurrentValue,
            // and blanks the weight-change and suggested-weight labels too.
            mBinding.llHasWeight.setVisibility(View.GONE);
            mBinding.tvNoneWeight.setVisibility(View.VISIBLE);
            mBinding.tvUnit.setVisibility(View.GONE);
            mBinding.vttBmi.setBottomText(R.string.empty_value);//BMI
            mBinding.vttDaixielv.setBottomText(R.string.empty_value);//代谢率
            mBinding.vttGuzhong.setBottomText(R.string.empty_value);//骨量
            mBinding.vttGuzhong.setBottomText(R.string.empty_value);
            mBinding.vttNeizhangzhifang.setBottomText(R.string.empty_value);//内脏脂肪
            mBinding.vttWeightChange.setTopText(R.string.empty_value);//体重变化
            mBinding.vttSuggestWeight.setTopText(R.string.empty_value);//建议体重
            mBinding.vttTizhilv.setTopText(R.string.empty_value);//体脂率
            mBinding.vttJirou.setTopText(R.string.empty_value);//肌肉率
            mBinding.vttShuifen.setTopText(R.string.empty_value);//含水率
            mBinding.weightView.setAllColor(getResources().getColor(R.color.white));
            mBinding.weightView.setPercent(0);
        }

    }

    /**
     * Unit 0 returns the input string untouched. Any other unit parses the input and doubles it,
     * so "60.5" becomes "121.0". Precondition: with a non-zero unit, kg1 must parse as a float,
     * because Float.parseFloat throws otherwise.
     */
    private String changeKg(String kg1, int unit) {
        if (unit == 0) {
            return kg1;
        } else {
            float kq = Float.parseFloat(kg1) * 2;
            return String.valueOf(kq);
        }
    }

    /**
     * The current bodyMessageModel is passed on. It can be null when the visitor had no embedded
     * record and no fetch has succeeded.
     */
    private void onBtnBodyMsgClicked() {
        if (!UserUtils.isLogined()) {
            MyBaseActivity baseActivity = (MyBaseActivity) getActivity();
            baseActivity.toActivity(LoginActivity.class, false);
            return;
        }

        BodyMessageActivity1.start(getActivity(), bodyMessageModel,1); //核查身体数据活动

    }

    private void onBtnBodyMsgHistoryClicked() {
        if (!UserUtils.isLogined()) {
            MyBaseActivity baseActivity = (MyBaseActivity) getActivity();
            baseActivity.toActivity(LoginActivity.class, false);
            return;
        }

        // The history screen receives only a context; no visitor or record is passed to it.
        BodyMessageHistoryActivity.start(getContext());
    }
}
