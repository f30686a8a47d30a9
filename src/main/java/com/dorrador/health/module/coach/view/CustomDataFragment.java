/*
 * Shows and edits one customer's profile, built from the ClientBean passed in through newInstance
 * arguments. onCreate unpacks the bean and its group index, onCreateView binds the views and click
 * handlers, and onActivityCreated fills the remark and group from the bean before requesting
 * fuller profile data from userBaseInfo. Tapping the remark row opens a text dialog that saves a
 * note name, and tapping the group row opens a bottom sheet whose four options save a group index
 * from 0 to 3. Each successful save updates its label and posts "remark" or "group" on EventBus so
 * ClientListFragment reloads.
 */
package com.dorrador.health.module.coach.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvavia.common.base.CommonFragment;
import com.zenvavia.common.network.ApiResponse;
import com.zenvavia.common.network.OnRequestCallBack;
import com.zenvavia.common.widget.dialog.CustomProgressDialog;
import com.dorrador.health.R;
import com.dorrador.health.http.MyRequestHelper;
import com.dorrador.health.module.coach.AgeUtils;
import com.dorrador.health.module.coach.ValidateUtil;
import com.dorrador.health.module.coach.bean.ClientBean;
import com.dorrador.health.module.coach.bean.UserBaseInfo;
import com.dorrador.health.util.DateUtil;
import com.dorrador.health.util.NumberUtil;
import com.dorrador.health.util.UserUtils;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 客户信息
 */
@SuppressLint("ValidFragment")
public class CustomDataFragment extends CommonFragment implements View.OnClickListener {
    TextView tv_remark;

    TextView tv_group;

    TextView tv_sex;

    TextView tv_age;

    TextView tv_height;

    TextView tv_healthy_weight;

    RelativeLayout rl_remark;

    RelativeLayout rl_group;

    TextView tv_phone_num;

    TextView tv_register_time;

    /**
     * Built on first use in showTypeDialog and reused after that; onClick and uploadType dismiss
     * it, so both rely on it already existing.
     */
    private AlertDialog mTypeDlg;

    /**
     * Built on first use in uploadRemark and reshown on later calls; the onError path of
     * updataNoteName dismisses it.
     */
    private AlertDialog mNoteNameDialog;

    ClientBean mBean;

    String id;

    /**
     * Passes the bean through the arguments so it is restored when the system re-creates the
     * fragment with the empty constructor.
     */
    public static CustomDataFragment newInstance(ClientBean bean) {
        CustomDataFragment fragment = new CustomDataFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("bean", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    public CustomDataFragment() {
    }

    int type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBean = getArguments().getParcelable("bean");
        // Group index parsed from the bean's string field; getGroupName turns it into the label
        // shown before any edit.
        type = NumberUtil.strToInt(mBean.type);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_custom_data, container, false);
        tv_remark = (TextView) view.findViewById(R.id.tv_remark);
        tv_group = (TextView) view.findViewById(R.id.tv_group);
        tv_sex = (TextView) view.findViewById(R.id.tv_sex);
        tv_age = (TextView) view.findViewById(R.id.tv_age);
        tv_height = (TextView) view.findViewById(R.id.tv_height);
        tv_healthy_weight = (TextView) view.findViewById(R.id.tv_healthy_weight);
        rl_remark = (RelativeLayout) view.findViewById(R.id.rl_remark);
        rl_group = (RelativeLayout) view.findViewById(R.id.rl_group);
        tv_phone_num = (TextView) view.findViewById(R.id.tv_phone_num);
        tv_register_time = (TextView) view.findViewById(R.id.tv_register_time);
        rl_remark.setOnClickListener(this);
        rl_group.setOnClickListener(this);
        return view;
    }

    @Override
    public Dialog provideProgressDialog() {
        return new CustomProgressDialog(getContext(), true);
    }


    //修改备注名
    public void uploadRemark() {
        //对话框中的输入框
        final EditText et = new EditText(getContext());
        // Input is capped at 15 characters by the LengthFilter, and setInputType(1) is the
        // plain-text input class.
        et.setMaxEms(15);
        et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        et.setInputType(1);
        // The EditText above is new on each call, but it joins the dialog only the first time;
        // later calls reshow the cached dialog, which keeps its first field and any text left in
        // it.
        if (mNoteNameDialog == null) {
            mNoteNameDialog = new AlertDialog.Builder(getContext())
                    .setTitle("请输入备注名")
                    .setView(et)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            // Checks run when the button is pressed: empty text stops with a tip,
                            // then text for which compileExChar returns true stops with another,
                            // and only then is the trimmed name sent; AlertDialog buttons close
                            // the dialog even when these checks return early.
                            if (ValidateUtil.isEmpty(et.getText().toString())) {
                                showTip("备注名不能为空");
                                return;
                            }
                            if (ValidateUtil.compileExChar(et.getText().toString().trim())) {
                                showTip("只能输入中文/数字和字母");
                                return;
                            }
                            // The loading indicator shown here is hidden by either callback of
                            // updataNoteName.
                            showLoading(true);
                            //更改备注名
                            updataNoteName(et.getText().toString().trim());
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
        } else {
            mNoteNameDialog.show();
        }
    }


    private void updataNoteName(final String notename) {
        addSubscription(
                MyRequestHelper.getInstance()
                        .interfac("http://app.coach.example/user/userInfo/saveNotename")
                        .clazz(ApiResponse.class)
                        .addParm("id", mBean.id)
                        .addParm("notename", notename)
                        .post(new OnRequestCallBack<ApiResponse<String>>() {
                            @Override
                            public void onSuccess(int code, String msg, ApiResponse<String> response) {
                                hideLoading();
                                // The label is set from the submitted name rather than from the
                                // response, then "remark" is posted so the ClientListFragment
                                // subscriber refreshes its list.
                                tv_remark.setText(notename);
                                showTip("修改备注名成功");
                                EventBus.getDefault().post("remark");
                            }

                            @Override
                            public void onError(int code, String msg) {
                                hideLoading();
                                showTip(msg);
                                mNoteNameDialog.dismiss();
                            }
                        })
        );
    }


    @Override
    public void onClick(View view) {
        // One listener serves both the page rows and the dialog options, so the tv_ ids below can
        // only be clicked after showTypeDialog has built mTypeDlg.
        switch (view.getId()) {
            //修改备注
            case R.id.rl_remark:
                uploadRemark();
                break;
            //设置分组
            case R.id.rl_group:
                showTypeDialog();
                break;
            //减脂期
            case R.id.tv_1:
                uploadType(0);
                break;
            //过渡期
            case R.id.tv_2:
                uploadType(1);
                break;
            //保持期
            case R.id.tv_3:
                uploadType(2);
                break;
            //不活跃
            case R.id.tv_4:
                uploadType(3);
                break;
            case R.id.tv_cancle:
                mTypeDlg.dismiss();
                break;
        }
    }

    /**
     * Sends the current user id, the customer id and the chosen index; the parameter shadows the
     * type field, so the field keeps the value parsed in onCreate.
     */
    private void uploadType(final int type) {
        showLoading(true);
        addSubscription(
                MyRequestHelper.getInstance()
                        .interfac("http://app.coach.example/adviser/adviser/setUserType")
                        .clazz(ApiResponse.class)
                        .addParm("id", UserUtils.getUserId())
                        .addParm("customerid", mBean.id)
                        .addParm("type", type)
                        .post(new OnRequestCallBack<ApiResponse<String>>() {
                            @Override
                            public void onSuccess(int code, String msg, ApiResponse<String> response) {
                                hideLoading();
                                showTip("修改分组成功");
                                tv_group.setText(getGroupName(type));
                                EventBus.getDefault().post("group");
                            }

                            @Override
                            public void onError(int code, String msg) {
                                hideLoading();
                                showTip("修改分组失败");
                                mTypeDlg.dismiss();
                            }
                        })
        );

        // Runs right after the request is queued, so the sheet closes without waiting for the
        // result; onError dismisses it again.
        mTypeDlg.dismiss();
    }

    /**
     * Maps indices 0 to 3 to the four labels; any other value, for example -1, yields the empty
     * string, so the group label goes blank.
     */
    private String getGroupName(int type) {
        String typeSrt = "";
        switch (type) {
            case 0:
                typeSrt = "减脂期";
                break;
            case 1:
                typeSrt = "过渡期";
                break;
            case 2:
                typeSrt = "保持期";
                break;
            case 3:
                typeSrt = "不活跃";
                break;
        }
        return typeSrt;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Shows the bean's nickname first; initUserData replaces it with the notename once profile
        // data arrives, if that value is not empty.
        if (ValidateUtil.isNotEmpty(mBean.nickname)) {
            tv_remark.setText(mBean.nickname);
        }
        tv_group.setText(getGroupName(type));
        requestUserData();
    }

    private void showTypeDialog() {
        if (mTypeDlg == null) {
            //构造
            mTypeDlg = new AlertDialog.Builder(getContext()).create();
            mTypeDlg.show();
            //这句用于覆盖掉原来对话框的样式，添加自己的布局
            Window window = mTypeDlg.getWindow();
            //显示在底部
            window.setGravity(Gravity.BOTTOM);
            //后面关联布局
            window.setContentView(R.layout.dialog_duration);
            //添加现成的动画
            window.setWindowAnimations(R.style.MyDialog);
            WindowManager wm = (WindowManager) getActivity().getWindowManager();
            Display d = wm.getDefaultDisplay();
            // 为获取屏幕宽、高
            WindowManager.LayoutParams p = mTypeDlg.getWindow().getAttributes();
            // 获取对话框当前的参数值
            p.width = d.getWidth(); // 宽度设置为屏幕宽度
            p.height = UIUtil.dip2px(getContext(), 352);
            mTypeDlg.getWindow().setAttributes(p);
            TextView tv1 = mTypeDlg.findViewById(R.id.tv_1);
            tv1.setOnClickListener(this);
            TextView tv2 = mTypeDlg.findViewById(R.id.tv_2);
            tv2.setOnClickListener(this);
            TextView tv3 = mTypeDlg.findViewById(R.id.tv_3);
            tv3.setOnClickListener(this);
            TextView tv4 = mTypeDlg.findViewById(R.id.tv_4);
            tv4.setOnClickListener(this);
            TextView tvCancle = mTypeDlg.findViewById(R.id.tv_cancle);
            tvCancle.setOnClickListener(this);
        } else {
            mTypeDlg.show();
        }
    }

    /**
     * Sends the customer id and the current token; onSuccess fills the views before hiding the
     * loading indicator.
     */
    public void requestUserData() {
        showLoading(true);
        addSubscription(
                MyRequestHelper.getInstance()
                        .baseUrl("http://app.coach.example/user/userInfo/userBaseInfo")
                        .clazz(UserBaseInfo.class)
                        .addParm("id", mBean.id)
                        .addParm("token", UserUtils.getToken())
                        .post(new OnRequestCallBack<ApiResponse<UserBaseInfo>>() {
                            @Override
                            public void onSuccess(int code, String msg, ApiResponse<UserBaseInfo> response) {
                                UserBaseInfo data = response.data;
                                initUserData(data);
                                hideLoading();
                            }

                            @Override
                            public void onError(int code, String msg) {
                                hideLoading();
                                showTip(msg);
                            }
                        })
        );
    }

    private void initUserData(UserBaseInfo data) {
        String sex = data.sex;
        String notename = data.notename;

        if (ValidateUtil.isNotEmpty(notename)) {
            tv_remark.setText(notename);
        }

        //设置性别
        if ("-1".equals(sex) || !"0".equals(sex)) {
            tv_sex.setText("男");
        } else {
            tv_sex.setText("女");

        }

        // An empty or null mobile shows 未绑定 instead of a blank field.
        tv_phone_num.setText(TextUtils.isEmpty(data.mobile) ? "未绑定" : data.mobile);

        tv_register_time.setText(data.create_time);

        tv_healthy_weight.setText(data.healthWeight);

        tv_height.setText(data.body_high);

        //设置年龄
        if (!TextUtils.isEmpty(data.birthday)) {
            int ageFromBirthTime = AgeUtils.getAgeFromBirthTime(DateUtil.converDate(data.birthday));
            tv_age.setText(ageFromBirthTime + "");
        }
    }


}
