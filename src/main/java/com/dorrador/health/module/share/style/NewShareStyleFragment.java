/*
 * Shows a shareable body report that compares the user's first recorded body data with a day
 * picked on a chart, styled by the position argument. initData sets the bottom image and
 * background color, then starts two requests: the report list feeds the chart, and the first
 * record becomes modelAgo and fills the page. Two tabs switch the content between modelAgo and
 * modelLater, the model of the last chart item tapped. onDo, called by the host activity, shares a
 * screenshot of the page.
 */
package com.dorrador.health.module.share.style;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.content.res.AppCompatResources;

import com.zenvavia.common.network.OnRequestCallBack;
import com.dorrador.health.R;
import com.dorrador.health.base.MyBaseFragment;
import com.dorrador.health.bean.model.BodyMessageModel;
import com.dorrador.health.bean.model.BodyMessageModelResp;
import com.dorrador.health.bean.model.DailyListResponse;
import com.dorrador.health.databinding.FragmentNewShareStyleBinding;
import com.dorrador.health.http.MyRequestHelper;
import com.dorrador.health.module.share.ShareModule;
import com.dorrador.health.util.DateUtil;
import com.dorrador.health.util.UserUtils;

import java.util.Collections;

public class NewShareStyleFragment extends MyBaseFragment<FragmentNewShareStyleBinding> {
    /**
     * Stores the model under "parm1" and the style position under "pos"; initData reads "pos".
     */
    public static NewShareStyleFragment newInstance(BodyMessageModel model, int pos) {
        Bundle args = new Bundle();
        NewShareStyleFragment fragment = new NewShareStyleFragment();
        args.putSerializable("parm1", model);
        args.putInt("pos", pos);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_new_share_style;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Clearing the later tab first lets upSelectReduceStatus pass its not-selected check. The
        // content is then refreshed with the new model even when that tab was already shown.
        mBinding.shareChartV.setOnWalkItemListener(model -> {
            modelLater = model;
            mBinding.tvReduceLater.setSelected(false);
            upSelectReduceStatus(false);
        });
        mBinding.tvReduceAgo.setOnClickListener(view -> upSelectReduceStatus(true));
        mBinding.tvReduceLater.setOnClickListener(view -> upSelectReduceStatus(false));
        // The first-record tab starts selected, so the first-record response also fills the
        // content.
        mBinding.tvReduceAgo.setSelected(true);
    }

    @Override
    protected void initData() {
        // Defaults to 1 when missing; a value outside 0 to 2 leaves the image and background
        // unchanged.
        int pos = getArguments().getInt("pos", 1);
        switch (pos) {
            case 0:
                mBinding.ivBottom.setImageDrawable(
                        AppCompatResources.getDrawable(getContext(), R.mipmap.picture_1_));
                mBinding.svBodyReport.setTag(Color.parseColor("#FFF2DC"));
                mBinding.svBodyReport.setBackgroundColor(Color.parseColor("#FFF2DC"));
                break;
            case 1:
                mBinding.ivBottom.setImageDrawable(
                        AppCompatResources.getDrawable(getContext(), R.mipmap.picture_2_));
                mBinding.svBodyReport.setTag(Color.parseColor("#D8F0FC"));
                mBinding.svBodyReport.setBackgroundColor(Color.parseColor("#D8F0FC"));
                break;
            case 2:
                mBinding.ivBottom.setImageDrawable(
                        AppCompatResources.getDrawable(getContext(), R.mipmap.picture_3_));
                mBinding.svBodyReport.setTag(Color.parseColor("#DCFFEA"));
                mBinding.svBodyReport.setBackgroundColor(Color.parseColor("#DCFFEA"));
                break;
        }

        getData();

    }

    private BodyMessageModel modelAgo;
    private BodyMessageModel modelLater;

    public void getData() {
        // Both requests run at once and each hides the loader when it ends, so the loader goes
        // away when the first one finishes.
        loading(true);
        addSubscription(MyRequestHelper.getInstance()
                .baseUrl("https://expapp.health.example/user/body/getReportList")
                .addParm("id", UserUtils.getUserId())
                .clazz(DailyListResponse.class)
                .post(new OnRequestCallBack<DailyListResponse>() {
                    @Override
                    public void onSuccess(int code, String msg, DailyListResponse data) {
                        loading(false);
                        // Reverses the list in place before handing it to the chart, so the chart
                        // gets the server's order backwards.
                        Collections.reverse(data.data);
                        mBinding.shareChartV.setData(data.data);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        loading(false);
                    }
                }));

        addSubscription(MyRequestHelper.getInstance()
                .baseUrl("https://expapp.health.example/user/body/getFirstRecord")
                .addParm("id", UserUtils.getUserId())
                .clazz(BodyMessageModelResp.class)
                .post(new OnRequestCallBack<BodyMessageModelResp>() {
                    @Override
                    public void onSuccess(int code, String msg, BodyMessageModelResp data) {
                        loading(false);
                        // The report shows the user's nickname and today's date, overriding what
                        // the server sent.
                        data.data.setName(UserUtils.getUserInfo().getNickName());
                        data.data.setDate(DateUtil.getCurrentDate());
                        modelAgo = data.data;
                        mBinding.setModel(data.data);
                        // The content follows this record only while the first-record tab is
                        // selected; otherwise it keeps showing the picked day.
                        if (mBinding.tvReduceAgo.isSelected()) {
                            mBinding.content.setModel(data.data);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        loading(false);
                    }
                }));
    }

    /**
     * 分享
     */
    @Override
    public void onDo(int code, Object... parm1) {
        super.onDo(code, parm1);
        // Any code starts an image share of this fragment's binding. Its layout has
        // sv_body_report, the ScrollView that ShareModule captures.
        new ShareModule<>(getActivity(), mBinding).startShare();
    }

    private void setWeightData(BodyMessageModel model) {
        mBinding.content.setModel(model);
    }

    /**
     * Switches tabs only when the requested one is not already selected, setting both tabs' states
     * and loading that model into the content. modelLater stays null until a chart item is tapped.
     */
    private void upSelectReduceStatus(boolean isAgo) {
        if (isAgo) {
            if (!mBinding.tvReduceAgo.isSelected()) {
                mBinding.tvReduceAgo.setSelected(true);
                mBinding.tvReduceLater.setSelected(false);
                setWeightData(modelAgo);
            }
        } else {
            if (!mBinding.tvReduceLater.isSelected()) {
                mBinding.tvReduceAgo.setSelected(false);
                mBinding.tvReduceLater.setSelected(true);
                setWeightData(modelLater);
            }
        }
    }
}
