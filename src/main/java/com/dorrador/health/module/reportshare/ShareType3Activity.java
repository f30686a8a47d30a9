/*
 * Hosts a fragment that shows a first-and-last body report comparison for a picked date and shares
 * it as a picture. The activity takes a BodyMessageModel from the "parm2" extra and puts it in the
 * fragment's arguments under "parm1". The title's left menu calls the fragment's onDo, which
 * shares through ShareModule using the fragment's binding. The fragment opens a date picker when
 * its data is set up, posts the user id and picked day, and binds the two reports from the reply
 * to the left and right layouts.
 */
package com.dorrador.health.module.reportshare;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.zenvavia.common.image.ImageLoader;
import com.zenvavia.common.network.OnRequestCallBack;
import com.zenvavia.common.widget.TitleView;
import com.dorrador.health.R;
import com.dorrador.health.base.MyBaseActivity;
import com.dorrador.health.base.MyBaseFragment;
import com.dorrador.health.bean.model.BodyMessageModel;
import com.dorrador.health.bean.model.ShareBodyMessageModelResp;
import com.dorrador.health.databinding.ActivityBodyReport3Binding;
import com.dorrador.health.databinding.FragmentShareStyleThreeBinding;
import com.dorrador.health.http.MyRequestHelper;
import com.dorrador.health.module.share.ShareModule;
import com.dorrador.health.util.DateUtil;
import com.dorrador.health.util.UserUtils;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * @desc : 分享体重
 */
public class ShareType3Activity extends MyBaseActivity<ActivityBodyReport3Binding> {

    /**
     * The model travels as a Serializable extra under "parm2" and is read back in initData.
     */
    public static void start(Context context,BodyMessageModel model) {
        Intent starter = new Intent(context, ShareType3Activity.class);
        starter.putExtra("parm2", model);
        context.startActivity(starter);
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_body_report_3;
    }

    /**
     * Either the fragment restored by the FragmentManager or a new one; initData sets it before
     * any menu click can use it.
     */
    private MyBaseFragment mFragment;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mBinding.title.setOnTittleMenuClickListener(new TitleView.OnTittleMenuClickListener() {
            @Override
            public void onMenuLeftClick(View v) {
                // Calls the fragment's onDo, which shares no matter which code is passed.
                mFragment.onDo(1);
            }

            @Override
            public void onMenuRightClick(View v) {
            }
        });

    }

    private BodyMessageModel bodyMessageModel;
    @Override
    protected void initData() {
        super.initData();
        bodyMessageModel = (BodyMessageModel) getIntent().getSerializableExtra("parm2");
        // After the activity is recreated, the FragmentManager has already restored the fragment
        // in R.id.root. Reusing it stops a second copy from being added on top.
        if (getSupportFragmentManager().findFragmentById(R.id.root) instanceof MyBaseFragment) {
            mFragment = (MyBaseFragment) getSupportFragmentManager().findFragmentById(R.id.root);
        } else {
            mFragment = ShareStyleThreeFragment.newInstance(bodyMessageModel);
            getSupportFragmentManager().beginTransaction().add(R.id.root, mFragment).commit();
        }


        // The status bar and toolbar are given the same color, so they look like one area.
        mBinding.title.setStatusBarBackgroundColor(Color.parseColor("#DCFFEA"));
        mBinding.title.setToolbarBackgroundColor(Color.parseColor("#DCFFEA"));
    }


    /**
     * Shows the comparison and starts a share either from a tap on its root view or through onDo.
     */
    public static class ShareStyleThreeFragment extends MyBaseFragment<FragmentShareStyleThreeBinding> {

        /**
         * The model is put into the arguments under "parm1".
         */
        public static ShareStyleThreeFragment newInstance(BodyMessageModel bodyMessageModelNew) {
            Bundle args = new Bundle();
            ShareStyleThreeFragment fragment = new ShareStyleThreeFragment();
            args.putSerializable("parm1", bodyMessageModelNew);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        protected int getContentViewLayoutID() {
            return R.layout.fragment_share_style_three;

        }

        @Override
        protected void initView(Bundle savedInstanceState) {
            super.initView(savedInstanceState);


            // A tap on the root view builds a new ShareModule on the current binding and starts
            // the share.
            mBinding.root.setOnClickListener(view ->
                    new ShareModule<FragmentShareStyleThreeBinding>(getActivity(), mBinding).startShare()
            );

            // Tapping the left layout opens the date picker again.
            mBinding.left.getRoot().setOnClickListener(v -> showSelectDateDialog());
            //头像
            ImageView v_head_image = mBinding.root.findViewById(R.id.v_head_image);
            ImageLoader.loadAvator(v_head_image, UserUtils.getUserInfo().getPic());
            //用户名字
            TextView v_user_name = mBinding.root.findViewById(R.id.v_user_name);
            v_user_name.setText(UserUtils.getUserInfo().getNickName());
            //用户id
            TextView v_user_id = mBinding.root.findViewById(R.id.v_user_id);
            v_user_id.setText("ID: " + UserUtils.getNewUserId());
        }

        @Override
        protected void initData() {
            super.initData();

            // The date picker opens as soon as the fragment's data is set up, so the first load
            // waits for the user to pick a date.
            showSelectDateDialog();

        }

        /**
         * Last picked date, with a 1-based month; a zero means nothing has been picked yet and
         * today is used.
         */
        private int mYear, mMonth, mDay;


        //显示日期选择的Dailog
        private void showSelectDateDialog() {


            //尚未选择过日期时默认使用当前日期
            if (mYear == 0 || mMonth == 0 || mDay == 0) {
                Calendar.getInstance().clear();
                mYear = Calendar.getInstance().get(Calendar.YEAR);
                mMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
                mDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
            }

            DatePicker picker = new DatePicker(getActivity());
            picker.setCanceledOnTouchOutside(true);
            picker.setUseWeight(true);
            picker.setTitleTextColor(getResources().getColor(R.color.color_565656));
            picker.setCancelTextColor(getResources().getColor(R.color.colorPrimary));
            picker.setSubmitTextColor(getResources().getColor(R.color.colorPrimary));
            picker.setTextColor(getResources().getColor(R.color.colorPrimary), getResources().getColor(R.color.color_999999));
            picker.setTopPadding(ConvertUtils.toPx(getContext(), 10));
            // Dates can be picked from 1900-01-01 to 2051-01-01.
            picker.setRangeEnd(2051, 1, 1);
            picker.setRangeStart(1900, 1, 1);
            picker.setDividerColor(getResources().getColor(R.color.color_f3f4f5));
            picker.setSelectedItem(mYear, mMonth, mDay);
            picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                @Override
                public void onDatePicked(String year, String month, String day) {
                    mYear = Integer.parseInt(year);
                    mMonth = Integer.parseInt(month);
                    mDay = Integer.parseInt(day);


                    Calendar calendar = Calendar.getInstance();
                    calendar.clear();
                    calendar.setTimeZone(TimeZone.getDefault());
                    //因为月份从0开始
                    calendar.set(mYear, mMonth - 1, mDay);

                    //成功选择日期
                    getSHareData(calendar.getTimeInMillis());
                }
            });
            picker.show();

        }

        /**
         * Both code and data go to super, and then a share always starts.
         */
        @Override
        public void onDo(int code, Object... data) {
            super.onDo(code, data);
            //分享
            new ShareModule<FragmentShareStyleThreeBinding>(getActivity(), mBinding).startShare();
        }

        /**
         * The first and last reports from the latest successful reply, bound to the left and right
         * layouts.
         */
        private BodyMessageModel modelOld, modelNew;

        /**
         * Posts the user id and the start of the picked day in milliseconds. loading(true) is
         * matched by loading(false) in both callbacks.
         */
        private void getSHareData(long time) {
            loading(true);
            addSubscription(MyRequestHelper.getInstance()
                    .baseUrl("https://api.example/user/body/getShareReport")
                    .addParm("id", UserUtils.getUserId())
                    .addParm("recordDate", time)
                    .clazz(ShareBodyMessageModelResp.class)
                    .post(new OnRequestCallBack<ShareBodyMessageModelResp>() {
                        @Override
                        public void onSuccess(int code, String msg, ShareBodyMessageModelResp response) {
                            loading(false);
                            // Both reports are tested before the models are bound.
                            if (response.data != null && response.data.firstReport != null
                                    && response.data.lastReport != null) {


                                modelOld = response.data.firstReport;
                                modelNew = response.data.lastReport;

                                // Each model gets a date string formatted with formatYMD2 before
                                // binding, so the layouts can show it.
                                modelOld.setDate(DateUtil.getFormatDate(modelOld.getTime(), DateUtil.formatYMD2));
                                modelNew.setDate(DateUtil.getFormatDate(modelNew.getTime(), DateUtil.formatYMD2));

                                mBinding.left.setModel(modelOld);
                                mBinding.right.setModel(modelNew);

                                mBinding.tvWeightChange.setText(response.data.changeWeight + " kg");
                                mBinding.tvBfrChange.setText(response.data.changeFat + " kg");
                                mBinding.tvDateDiff.setText(response.data.diffDay + "天");
                                // The left layout's date label is set to "减脂前" on success, and it
                                // goes back to "请选择" when the picked date has no data.
                                mBinding.left.selectDate.setText("减脂前");
                            } else {
                                mBinding.left.selectDate.setText("请选择");

                                showTip("当前选择的日期没有数据，请选择其他日期!");

                            }

                        }

                        @Override
                        public void onError(int code, String msg) {
                            // On error only loading is turned off, and any bound models stay as
                            // they were.
                            loading(false);
                        }
                    }));
        }

    }
}
