/*
 * Renders the "me" profile screen: a header with avatar, nickname, user ID and follow, fan and
 * post counts, plus a grid of entries into other screens. initView wires every click target to a
 * handler that opens its screen when UserUtils reports a login and LoginActivity otherwise.
 * onResume fills the header from UserUtils each time the fragment returns and, when logged in,
 * fetches the counts through getFollowValue. A "check" string posted on EventBus re-runs
 * checkCoach, which shows or hides the coach entry and the ID label; the fragment is registered on
 * the bus from onViewCreated until onDestroyView.
 */
package com.dorrador.health.module.me;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvavia.common.network.OnRequestCallBack;
import com.zenvavia.common.utils.ScreenUtils;
import com.dorrador.health.R;
import com.dorrador.health.base.MyBaseFragment;
import com.dorrador.health.bean.response.FollowBean;
import com.dorrador.health.databinding.FragmentMeBinding;
import com.dorrador.health.http.MyRequestHelper;
import com.dorrador.health.module.bbs.me.BBSDynamicActivity;
import com.dorrador.health.module.bbs.me.BBSFollowAndFanceActivity;
import com.dorrador.health.module.bbs.message.MessageActivity;
import com.dorrador.health.module.coach.view.CustomeManagementActivity;
import com.dorrador.health.module.coach.view.EvaluationActivity;
import com.dorrador.health.module.login.LoginActivity;
import com.dorrador.health.module.mine.MineMessageActivity;
import com.dorrador.health.module.mine.MineRecordActivity;
import com.dorrador.health.module.mine.MineTargetActivity;
import com.dorrador.health.module.notice.MessageListActivity;
import com.dorrador.health.module.rank.RankActivity;
import com.dorrador.health.module.score.ScoreActivity;
import com.dorrador.health.module.setting.SettingAcitivity;
import com.dorrador.health.module.setting.device.MyDeviceActivity;
import com.dorrador.health.util.UserUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeFragment extends MyBaseFragment<FragmentMeBinding> {


    public static final int CHECK_COACH = 32;
    /**
     * ID label, found by id rather than through the binding; it holds "ID: " plus the new user id
     * when logged in and empty text otherwise.
     */
    private TextView v_new_user_id;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pairs with the unregister in onDestroyView, so a recreated view registers again instead
        // of registering twice, which EventBus rejects with an exception.
        EventBus.getDefault().register(this);
        v_new_user_id = view.findViewById(R.id.v_new_user_id);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN delivery lets checkCoach touch views safely; every posted String arrives here, but only
     * "check" has an effect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void helloEventBus(String type) {
        if (type.equals("check")) {
            checkCoach();
        }

    }

    public static MeFragment newInstance() {
        Bundle arguments = new Bundle();
        MeFragment fragment = new MeFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_me;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        v_new_user_id = mBinding.getRoot().findViewById(R.id.v_new_user_id);
        // Sizes the spacer view to the status bar height so the header content starts below the
        // system bar.
        mBinding.vStatusBar.setLayoutParams(
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams
                        .MATCH_PARENT, ScreenUtils.getStatusHeight(getActivity())));
        mBinding.ivHeader.setOnClickListener(v -> onIvHeaderClicked());
        mBinding.tvUserName.setOnClickListener(v -> onIvHeaderClicked());
        mBinding.ivMessage.setOnClickListener(v -> onIvMessageClicked());
        mBinding.vttMe.setOnClickListener(v -> onIvHeaderClicked());
        mBinding.vttHealth.setOnClickListener(v -> onIvRecordClicked());
        mBinding.vttIntegral.setOnClickListener(v -> onIvScoreClicked());
        mBinding.vttRank.setOnClickListener(v -> onIvRankClicked());
        mBinding.vttSetting.setOnClickListener(v -> onTvSettingClicked());
        mBinding.vttTargetWeight.setOnClickListener(v -> onTargetSettingClicked());
        mBinding.llFollow.setOnClickListener(view -> onTvBBSFollowAndFanceActivity(true));
        mBinding.llFans.setOnClickListener(view -> onTvBBSFollowAndFanceActivity(false));
        mBinding.llDynamic.setOnClickListener(view -> onTvBBSDynamicActivity());
        // The int passed to MessageActivity picks the tab: both message rows open 0, new fans 1
        // and praise 2.
        mBinding.llMessage.setOnClickListener(v -> onTvMessageClicked(0));
        mBinding.llMessages.setOnClickListener(v -> onTvMessageClicked(0));
        mBinding.llNewFans.setOnClickListener(v -> onTvMessageClicked(1));
        mBinding.llPraise.setOnClickListener(v -> onTvMessageClicked(2));
        mBinding.vttDevice1.setOnClickListener(v -> MyDeviceActivity.start(getContext()));
        mBinding.vttCoach.setOnClickListener(view -> onIvCoachClicked());
        mBinding.vttEvaluation.setOnClickListener(view -> onIvEvaluation());
        // verticalOffset runs from 0 (fully expanded) down to -totalScrollRange (collapsed). With
        // a range of 300 and distance 48, the toolbar avatar fades in once the offset drops below
        // -252. With the header bottom at 200, it fades out once the offset rises above -248.
        // Between those two values nothing changes.
        mBinding.llHeader.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            int distance = 48;
            // ObjectAnimator given a single value reads the start value from getImageAlpha, so
            // each fade begins from the current alpha and takes 400 ms.
            final ObjectAnimator visAnimator = ObjectAnimator.ofInt(mBinding.ivToolbarHeader, "imageAlpha", 255).setDuration(400);
            final ObjectAnimator gieAnimator = ObjectAnimator.ofInt(mBinding.ivToolbarHeader, "imageAlpha", 0).setDuration(400);
            if (verticalOffset < -(appBarLayout.getTotalScrollRange() - distance)) {
                //vis
                if (!visAnimator.isRunning()) {
                    // The avatar is made visible before fading in, because the fade-out branch
                    // only animates alpha and never hides the view.
                    mBinding.ivToolbarHeader.setVisibility(View.VISIBLE);
                    visAnimator.start();
                    mBinding.toolbar.setVisibility(View.VISIBLE);
                }
            } else if (verticalOffset > (-distance - mBinding.ivHeader.getBottom())) {
                //gie
                if (!gieAnimator.isRunning()) {
                    gieAnimator.start();
                    mBinding.toolbar.setVisibility(View.INVISIBLE);
                }

            }
        });
        // Sets the initial coach visibility and ID label; later changes arrive through the "check"
        // event.
        checkCoach();
        v_new_user_id.setText("ID: " + UserUtils.getNewUserId());
    }

    /**
     * Opens the target screen only for a logged-in user; otherwise the login screen opens instead.
     * Every click handler below follows this same check.
     */
    private void onTargetSettingClicked() {
        if (UserUtils.isLogined()) {
            MineTargetActivity.start(getContext());
        } else
            LoginActivity.start(getContext());
    }

    /**
     * The coach entry shows only when an adviser response is stored and its isAdviser flag equals
     * "1". A missing response hides it, just like any other flag value.
     */
    private void checkCoach() {
        if (UserUtils.getAdviserResponse() == null) {
            mBinding.vttCoach.setVisibility(View.GONE);
        } else
            mBinding.vttCoach.setVisibility(UserUtils.getAdviserResponse().isAdviser.equals("1") ?
                    View.VISIBLE : View.GONE);

        if (UserUtils.isLogined()) {
            v_new_user_id.setText("ID: " + UserUtils.getNewUserId());
        } else {
            v_new_user_id.setText("");
        }
    }

    /**
     * Runs on every return to the fragment, so an avatar or nickname changed in a screen opened
     * from here shows up without extra signalling. Logging out resets the counts to "0" and the
     * name to a not-logged-in label.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (UserUtils.isLogined()) {
            getFollowValue(UserUtils.getUserId());
            mBinding.ivHeader.setHeader(UserUtils.getUserInfo().getPic());
            mBinding.tvUserName.setText(UserUtils.getUserInfo().getNickName());
            mBinding.ivToolbarHeader.setHeader(UserUtils.getUserInfo().getPic());
            v_new_user_id.setText("ID: " + UserUtils.getNewUserId());
        } else {
            mBinding.ivHeader.setImageResource(R.drawable.ic_default_head);
            mBinding.tvUserName.setText("未登录");
            mBinding.tvFollow.setText("0");
            mBinding.tvFans.setText("0");
            mBinding.tvDynamic.setText("0");
            v_new_user_id.setText("");
        }
    }

    /**
     * Callback from the base fragment. Only position 3 refetches the follow counts; any other
     * position is ignored.
     */
    @Override
    public void onDo(int pos, Object... extras) {
        switch (pos) {
            case 3:
                getFollowValue(UserUtils.getUserId());
                break;
        }

    }

    public void onIvMessageClicked() {
        if (UserUtils.isLogined()) {
            MessageListActivity.start(getContext());
        } else
            LoginActivity.start(getContext());
    }

    public void onIvHeaderClicked() {
        if (UserUtils.isLogined()) {
            MineMessageActivity.start(getContext());
        } else
            LoginActivity.start(getContext());
    }

    public void onIvRecordClicked() {
        if (UserUtils.isLogined()) {
            MineRecordActivity.start(getContext());
        } else
            LoginActivity.start(getContext());
    }
    public void onIvCoachClicked() {
        if (UserUtils.isLogined()) {
            CustomeManagementActivity.start(getContext());
        } else
            LoginActivity.start(getContext());
    }

    public void onIvScoreClicked() {
        if (UserUtils.isLogined()) {
            ScoreActivity.start(getContext());
        } else
            LoginActivity.start(getContext());
    }
    public void onIvRankClicked() {
        if (UserUtils.isLogined()) {
            RankActivity.start(getContext());
        } else
            LoginActivity.start(getContext());
    }

    public void onTvSettingClicked() {
        if (UserUtils.isLogined()) {
            SettingAcitivity.start(getContext());
        } else
            LoginActivity.start(getContext());
    }


    public void onTvMessageClicked(int type) {
        if (UserUtils.isLogined()) {
            MessageActivity.start(getContext(), type);
        } else
            LoginActivity.start(getContext());
    }

    /**
     * isFollow is true from the follow row and false from the fans row, selecting which list the
     * shared activity shows.
     */
    public void onTvBBSFollowAndFanceActivity(boolean isFollow) {
        if (UserUtils.isLogined()) {
            BBSFollowAndFanceActivity.start(getContext(), isFollow);
        } else
            LoginActivity.start(getContext());
    }

    public void onTvBBSDynamicActivity() {
        if (UserUtils.isLogined()) {
            BBSDynamicActivity.start(getContext());
        } else
            LoginActivity.start(getContext());
    }

    /**
     * Posts the user id as "Id" and parses the reply into FollowBean. The request is handed to
     * addSubscription rather than kept here.
     */
    private void getFollowValue(String userId) {
        addSubscription(MyRequestHelper.getInstance()
                .interfac("https://api.example/follow/value")
                .clazz(FollowBean.class)
                .addParm("Id", userId)
                .post(new OnRequestCallBack<FollowBean>() {

                    @Override
                    public void onSuccess(int code, String msg, FollowBean data) {
                        // A reply without a data body leaves the previously shown counts in place.
                        if (data.data != null) {
                            // attentionNum fills the follow count, focusNum the fans count and
                            // dynamicNum the posts count.
                            mBinding.tvFollow.setText(data.data.getAttentionNum());
                            mBinding.tvFans.setText(data.data.getFocusNum());
                            mBinding.tvDynamic.setText(data.data.getDynamicNum());
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // On failure the server message is shown as a tip and the counts keep
                        // their old values.
                        showTip(msg);
                    }
                }));
    }

    /**
     * Evaluation entry, with the same login check as the other handlers.
     */
    private void onIvEvaluation() {
        if (UserUtils.isLogined()) {
            EvaluationActivity.start(getContext());
        } else {
            LoginActivity.start(getContext());
        }
    }
}
