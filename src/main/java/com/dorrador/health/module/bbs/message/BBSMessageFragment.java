/*
 * Hosts the likes list and the new-followers list in a two-page pager, switched by a pair of
 * CheckBox tabs that each have a matching text label. The touch listeners set the checked states
 * of both tabs and both labels by hand and move the pager, so one tab shows as selected. onDo
 * receives codes from elsewhere in the app: 6 and 7 update or hide the two count badges, and 8
 * makes both child lists reload.
 */
package com.dorrador.health.module.bbs.message;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.zenvavia.common.utils.ScreenUtils;
import com.dorrador.health.R;
import com.dorrador.health.base.MyBaseFragment;
import com.dorrador.health.databinding.FragmentBbsMessageBinding;
import com.dorrador.health.widgets.adapter.CommonFragmentViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息
 */
public class BBSMessageFragment extends MyBaseFragment<FragmentBbsMessageBinding> {
    private List<Fragment> fragments;
    private CommonFragmentViewPagerAdapter mAdapter;

    public static BBSMessageFragment newInstance() {
        Bundle args = new Bundle();
        BBSMessageFragment fragment = new BBSMessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_bbs_message;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Sizes the placeholder view to the status bar height so the content starts below it; -1
        // is MATCH_PARENT width.
        mBinding.statusBar.setLayoutParams(new LinearLayout.LayoutParams(-1, ScreenUtils.getStatusHeight(mContext)));

        mBinding.rlBack.setOnClickListener(v -> getActivity().finish());
        //点赞
        mBinding.rbBbsMsgPrice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the event, so the CheckBox's own click toggle does not
                // run; the checked states change only in the ACTION_UP branch.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // A tab that is already checked returns false on press, which passes the
                        // press to the CheckBox's own touch handling instead of consuming it.
                        if (((CheckBox) v).isChecked()) {
                            return false;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // Page 0 is the likes list, matching the order in initFragment.
                        mBinding.rbBbsMsgFance.setChecked(false);
                        mBinding.rbBbsMsgPrice.setChecked(true);
                        mBinding.tvPrice.setChecked(true);
                        mBinding.tvFence.setChecked(false);

                        mBinding.vp.setCurrentItem(0);
                        break;
                }
                return true;
            }
        });
        //粉丝
        mBinding.rbBbsMsgFance.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (((CheckBox) v).isChecked()) {
                            return false;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // Page 1 is the new-followers list.
                        mBinding.rbBbsMsgFance.setChecked(true);
                        mBinding.rbBbsMsgPrice.setChecked(false);
                        mBinding.tvFence.setChecked(true);
                        mBinding.tvPrice.setChecked(false);

                        mBinding.vp.setCurrentItem(1);
                        break;
                }
                return true;
            }
        });

        initFragment();
    }

    private void initFragment() {
        // The order matters: index 0 is likes and index 1 is new followers, which the tab handlers
        // and onDo case 8 rely on.
        fragments = new ArrayList<>();
        fragments.add(BBSMessagePriceFragment.newInstance());
        fragments.add(BBSMessageFanceFragment.newInstance());
        mAdapter = new CommonFragmentViewPagerAdapter(getChildFragmentManager(), fragments);
        // Pages change only through setCurrentItem calls from the tab handlers.
        mBinding.vp.setScrollable(false);
        mBinding.vp.setAdapter(mAdapter);

        // Starts on the likes tab to match the pager's default page 0.
        mBinding.rbBbsMsgPrice.setChecked(true);
        mBinding.tvPrice.setChecked(true);
    }

    @Override
    public void onDo(int code, Object... objects) {
        super.onDo(code, objects);
        switch (code) {
            // 点赞数
            case 6:
                // objects[0] becomes the badge text; a call with no arguments hides the badge
                // instead.
                if (objects.length > 0) {
                    mBinding.tvThumbsup.setText(String.valueOf(objects[0]));
                }
                mBinding.tvThumbsup.setVisibility(objects.length > 0 ? View.VISIBLE : View.GONE);
                break;
            // 新粉丝数
            case 7:
                if (objects.length > 0) {
                    mBinding.tvFans.setText(String.valueOf(objects[0]));
                }
                mBinding.tvFans.setVisibility(objects.length > 0 ? View.VISIBLE : View.GONE);
                break;
            // 刷新两个列表
            case 8:
                // fragments is null until initView has run, and the type checks guard against a
                // change in list order; each list is refreshed only if it is present.
                if (fragments != null && fragments.size() > 1 && fragments.get(0) instanceof BBSMessagePriceFragment) {
                    ((BBSMessagePriceFragment) fragments.get(0)).onRefresh();
                }
                if (fragments != null && fragments.size() > 1 && fragments.get(1) instanceof BBSMessageFanceFragment) {
                    ((BBSMessageFanceFragment) fragments.get(1)).onRefresh();
                }
                break;
        }
    }
}
