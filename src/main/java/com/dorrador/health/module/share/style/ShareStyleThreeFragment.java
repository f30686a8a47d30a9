/*
 * Builds a before-and-after share card from two body reports chosen by date. initData opens a date
 * picker at once, and tapping the left panel reopens it. Each confirmed date becomes a
 * local-midnight timestamp, which is posted with the user id to the share-report endpoint. A
 * successful reply fills the left and right panels with the first and last reports plus weight,
 * fat and day differences; a reply without a first report resets the label and asks for another
 * date. Tapping the root view or the onDo callback shares the bound layout.
 */
package com.dorrador.health.module.share.style;

import android.os.Bundle;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.zenvavia.common.network.OnRequestCallBack;
import com.dorrador.health.R;
import com.dorrador.health.base.MyBaseFragment;
import com.dorrador.health.bean.model.BodyMessageModel;
import com.dorrador.health.bean.model.ShareBodyMessageModelResp;
import com.dorrador.health.databinding.FragmentShareStyleThreeBinding;
import com.dorrador.health.http.MyRequestHelper;
import com.dorrador.health.module.share.ShareModule;
import com.dorrador.health.util.DateUtil;
import com.dorrador.health.util.UserUtils;

import java.util.Calendar;
import java.util.TimeZone;

public class ShareStyleThreeFragment extends MyBaseFragment<FragmentShareStyleThreeBinding> {

    private BodyMessageModel modelOld;
    private BodyMessageModel modelNew;
    /**
     * Holds the last picked date with a 1-based month; zero in any part means no date has been
     * chosen yet.
     */
    private int mYear;
    private int mMonth;
    private int mDay;


    public static ShareStyleThreeFragment newInstance(BodyMessageModel param) {
        Bundle args = new Bundle();
        ShareStyleThreeFragment fragment = new ShareStyleThreeFragment();
        args.putSerializable("parm1", param);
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
        mBinding.root.setOnClickListener(v -> {
            new ShareModule(getActivity(), mBinding).startShare();
        });
        mBinding.left.getRoot().setOnClickListener(view -> {
            showSelectDateDialog();
        });

    }

    @Override
    protected void initData() {
        super.initData();
        showSelectDateDialog();
    }

    /**
     * Show select date dialog.
     */
    private void
    showSelectDateDialog() {
        // Today is filled in only on first use, so reopening the picker starts from the previously
        // confirmed date.
        if (mYear == 0 || mMonth == 0 || mDay == 0) {
            //选择今天
            Calendar.getInstance().clear();
            mYear = Calendar.getInstance().get(Calendar.YEAR);
            // Calendar months are 0-based, so one is added here to match the picker's 1-based
            // month, and the pick callback subtracts it again before building the timestamp.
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
        picker.setRangeEnd(2051, 1, 1);
        picker.setRangeStart(1900, 1, 1);
        picker.setDividerColor(getResources().getColor(R.color.color_f3f4f5));
        picker.setSelectedItem(mYear, mMonth, mDay);
        picker.setOnDatePickListener((DatePicker.OnYearMonthDayPickListener) (year, month, day) -> {
            mYear = Integer.parseInt(year);
            mMonth = Integer.parseInt(month);
            mDay = Integer.parseInt(day);
            Calendar dateAndTime = Calendar.getInstance();
            // Clearing drops the current time of day, so the timestamp is midnight of the chosen
            // day in the default zone; for a picked month of 3, Calendar receives 2.
            dateAndTime.clear();
            dateAndTime.setTimeZone(TimeZone.getDefault());
            dateAndTime.set(mYear, mMonth - 1, mDay);
            long timeInMillis = dateAndTime.getTimeInMillis();
            getSHareData(timeInMillis);
        });
        picker.show();
    }


    @Override
    public void onDo(int responseCode, Object... param) {
        super.onDo(responseCode, param);
        new ShareModule(getActivity(), mBinding).startShare();

    }

    private void getSHareData(long time) {
        // The spinner shown here is hidden again in both onSuccess and onError.
        loading(true);
        addSubscription(MyRequestHelper.getInstance()
                .baseUrl("http://health.example/user/body/getShareReport")
                .addParm("id", UserUtils.getUserId())
                .addParm("recordDate", time)
                .clazz(ShareBodyMessageModelResp.class)
                .post(new OnRequestCallBack<ShareBodyMessageModelResp>() {
                    @Override
                    public void onSuccess(int code, String msg, ShareBodyMessageModelResp response) {
                        loading(false);
                        // Only the first report is required. lastReport may be null, in which case
                        // only the old model gets a formatted date and the right panel is bound to
                        // null.
                        if (response.data != null && response.data.firstReport != null) {
                            modelOld = response.data.firstReport;
                            modelNew = response.data.lastReport;
                            modelOld.setDate(DateUtil.getFormatDate(modelOld.getTime(), DateUtil.formatYMD2));
                            if (modelNew != null) {
                                modelNew.setDate(DateUtil.getFormatDate(modelNew.getTime(), DateUtil.formatYMD2));
                            }
                            mBinding.left.setModel(modelOld);
                            mBinding.right.setModel(modelNew);
                            // The change values are shown as returned, with a unit suffix appended
                            // and no rounding or formatting here.
                            mBinding.tvWeightChange.setText(response.data.changeWeight + " kg");
                            mBinding.tvBfrChange.setText(response.data.changeFat + " kg");
                            mBinding.tvDateDiff.setText(response.data.diffDay + "天");
                            mBinding.left.selectDate.setText("减脂前");
                        } else {
                            // On a date without data, the previously bound models stay on screen;
                            // only the label is reset and a tip is shown.
                            mBinding.left.selectDate.setText("请选择");
                            showTip("当前选择的日期没有数据，请选择其他日期!");
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        loading(false);
                    }

                }));

    }

}
