/*
 * Hosts the forum screen: a four-page pager switched only by a radio group, a post button that
 * opens a publish dialog, and a guided highlight tour. initView builds the pages through
 * initFragment before wiring the radio and post listeners. onDo routes numeric event ids to the
 * publish dialog or to refreshes on the BBSMeFragment page. The back key closes an open publish
 * dialog before leaving the activity.
 */
package com.dorrador.health.module.bbs;

import android.content.Context;
import android.content.Intent;
import android.graphics.RectF;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.dorrador.health.R;
import com.dorrador.health.base.MyBaseActivity;
import com.dorrador.health.databinding.ActivityBbsBinding;
import com.dorrador.health.module.bbs.me.BBSMeFragment;
import com.dorrador.health.module.bbs.message.BBSMessageFragment;
import com.dorrador.health.util.UserUtils;
import com.dorrador.health.widgets.adapter.CommonFragmentViewPagerAdapter;
import com.dorrador.health.widgets.dialog.BBSPublishDialog;

import java.util.ArrayList;

import zhy.com.highlight.HighLight;
import zhy.com.highlight.interfaces.HighLightInterface;
import zhy.com.highlight.shape.RectLightShape;

/**
 * Implements BBSFragment1.ViewUpdateBack; initFragment registers this activity as that callback on
 * the first page.
 */
public class BBSActivity extends MyBaseActivity<ActivityBbsBinding> implements BBSFragment1.ViewUpdateBack{

    /**
     * Page order must match the radio mapping: index 0 BBSFragment1, 1 BBSFoundFragment1, 2
     * BBSMessageFragment, 3 BBSMeFragment.
     */
    private ArrayList<Fragment> fragments;
    private CommonFragmentViewPagerAdapter mAdapter;

    public static void start(Context context) {
        Intent starter = new Intent(context, BBSActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_bbs;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initFragment();

        // Each radio id selects a fixed pager index without a scroll animation; the message tab
        // also calls RefreshBbsUtil.msgToRefresh() before switching.
        mBinding.rg.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId){
                case R.id.rb_bbs_follow:
                    mBinding.vpHome.setCurrentItem(0,false);
                    break;
                case R.id.rb_bbs_found:
                    mBinding.vpHome.setCurrentItem(1,false);
                    break;
                case R.id.rb_bbs_msg:
                    RefreshBbsUtil.msgToRefresh();
                    mBinding.vpHome.setCurrentItem(2,false);
                    break;
                case R.id.rb_bbs_me:
                    mBinding.vpHome.setCurrentItem(3,false);
                    break;
            }
        });

        mBinding.rbBbsPost.setOnClickListener(v -> showBBSPublishDialog());

    }
    /**
     * Holds the most recently created publish dialog so onBackPressed can close it; each call to
     * showBBSPublishDialog builds a new one.
     */
    private BBSPublishDialog bbsPublishDialog;
    private void showBBSPublishDialog() {
        bbsPublishDialog = new BBSPublishDialog(this);
        bbsPublishDialog.show();
    }

    @Override
    public void onDo(int id, Object... messages) {
        // The base handler runs first, then id 9 opens the publish dialog, 3 refreshes the header
        // and 4 refreshes the list of the page at index 3.
        super.onDo(id, messages);
        switch (id) {
            case 9:
                showBBSPublishDialog();
                break;
            case 3:
                if (fragments != null && fragments.size() > 2) {
                    // The instanceof check guards the cast, so nothing happens if index 3 holds
                    // some other fragment.
                    if (fragments.get(3) instanceof BBSMeFragment) {
                        ((BBSMeFragment) fragments.get(3)).refreshHeader();
                    }
                }
                break;
            case 4:
                if (fragments != null && fragments.size() > 2) {
                    if (fragments.get(3) instanceof BBSMeFragment) {
                        ((BBSMeFragment) fragments.get(3)).refreshList();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Called from initView before any listener is set, so the pager already has its adapter when
     * the radio group first changes.
     */
    private void initFragment() {
        fragments = new ArrayList<>(4);
        fragments.add(BBSFragment1.newInstance());
        fragments.add(BBSFoundFragment1.newInstance(1));
        fragments.add(BBSMessageFragment.newInstance());
        fragments.add(BBSMeFragment.newInstance(UserUtils.getUserId()));

        mAdapter = new CommonFragmentViewPagerAdapter(getSupportFragmentManager(), fragments);
        mBinding.vpHome.setAdapter(mAdapter);
        // Swiping is turned off, so pages change only through the radio group.
        mBinding.vpHome.setScrollable(false);
        mBinding.vpHome.setCurrentItem(0);
        // A limit of 4 covers all three neighbours of any page, so the pager destroys none of the
        // four pages when switching tabs.
        mBinding.vpHome.setOffscreenPageLimit(4);
        // Checking the first radio button fires the listener, which selects page 0 again.
        mBinding.rg.check(R.id.rb_bbs_follow);

        ((BBSFragment1)fragments.get(0)).setViewUpdateBack(this);

    }

    @Override
    public void onBackPressed() {
        // An open publish dialog consumes the first back press; the activity only finishes when no
        // dialog is showing.
        if (bbsPublishDialog != null && bbsPublishDialog.isShowing()) {
            bbsPublishDialog.closeDialog();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void back(View attentionV, View backv) {

    }
    private HighLight mHightLight;
    /**
     * Builds a tour of four highlights in order: the post button, attentionV, the me tab and
     * backv. autoRemove(false) with enableNext() keeps the overlay up, and each click calls next()
     * to step to the following tip. The highlights are added and shown only inside the layout
     * callback.
     */
    public void showNextTipViewOnCreated(View attentionV, View backv){
        mHightLight = new HighLight(this)
                .autoRemove(false)
                .enableNext()
                .setOnLayoutCallback(new HighLightInterface.OnLayoutCallback() {
                    @Override
                    public void onLayouted() {
                        mHightLight
                                .addHighLight(R.id.rb_bbs_post, R.layout.item_bbs_path4, new HighLight.OnPosCallback(){
                                    @Override
                                    public void getPos(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo) {
                                        marginInfo.bottomMargin = rectF.height();
                                    }
                                }, new RectLightShape())
                                .addHighLight(attentionV,R.layout.item_bbs_path3, new HighLight.OnPosCallback() {
                                    @Override
                                    public void getPos(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo) {
                                        marginInfo.topMargin = rectF.bottom;
                                    }
                                },new RectLightShape())
                                //带Margin（上下左右部分设置）
                                .addHighLight(R.id.rb_bbs_me, R.layout.item_bbs_path2, new HighLight.OnPosCallback() {
                                    @Override
                                    public void getPos(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo) {
                                        marginInfo.bottomMargin = rectF.height();
                                    }
                                }, new RectLightShape())
                                .addHighLight(backv,R.layout.item_bbs_path1, new HighLight.OnPosCallback() {
                                    @Override
                                    public void getPos(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo) {
                                        // Places the tip to the right of backv and halfway down
                                        // it; with right 100, width 40 and height 30 this gives
                                        // leftMargin 120 and topMargin 15.
                                        marginInfo.leftMargin = rectF.right + rectF.width() / 2;
                                        marginInfo.topMargin = rectF.height() / 2;
                                    }
                                },new RectLightShape());
                        mHightLight.show();
                    }
                })
                .setClickCallback(new HighLightInterface.OnClickCallback() {
                    @Override
                    public void onClick() {
                        mHightLight.next();
                    }
                });
    }

}
