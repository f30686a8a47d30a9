/*
 * Hosts the share style fragment chosen on the picker screen and tints the title bar to match it.
 * initData reads the position and body model from the intent and builds the fragment through
 * getFragment. It reuses a fragment already in R.id.root when one is present, then colors the
 * status bar and toolbar by the fragment's class. The title's left menu button hands the share
 * action to that fragment through onDo.
 */
package com.dorrador.health.module.share;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.zenvavia.common.widget.TitleView;
import com.dorrador.health.R;
import com.dorrador.health.base.MyBaseActivity;
import com.dorrador.health.base.MyBaseFragment;
import com.dorrador.health.bean.model.BodyMessageModel;
import com.dorrador.health.databinding.ActivityShareDetailBinding;
import com.dorrador.health.module.share.style.ShareStyleOneFragment;
import com.dorrador.health.module.share.style.ShareStyleThreeFragment;
import com.dorrador.health.module.share.style.ShareStyleTwoFragment;

public class ShareDetailActivity extends MyBaseActivity<ActivityShareDetailBinding> {
    /**
     * Puts the style position under "parm1" and the model under "parm2", the keys initData reads.
     */
    public static void start(Context context, int pos, BodyMessageModel model) {
        Intent starter = new Intent(context, ShareDetailActivity.class);
        starter.putExtra("parm1", pos);
        starter.putExtra("parm2", model);
        context.startActivity(starter);
    }

    private MyBaseFragment mFragment;
    private BodyMessageModel bodyMessageModel;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_share_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mBinding.title.setOnTittleMenuClickListener(new TitleView.OnTittleMenuClickListener() {
            @Override
            public void onMenuLeftClick(View v) {
                // Forwards code 1 to the hosted fragment's onDo. mFragment is set in initData, so
                // this relies on initData having run before a tap.
                mFragment.onDo(1);
            }

            @Override
            public void onMenuRightClick(View v) {

            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Gives -1 when no position was passed, which getFragment maps to the first style.
        int position = getIntent().getIntExtra("parm1", -1);
        bodyMessageModel = (BodyMessageModel) getIntent().getSerializableExtra("parm2");
        // The position chosen on the picker screen selects the style in getFragment.
        mFragment = getFragment(position);
        if (mFragment != null) {
            // After the activity is recreated, the fragment manager already holds the earlier
            // fragment in R.id.root. Reusing it keeps a second copy from being added, and the
            // fresh instance from getFragment is dropped.
            if (getSupportFragmentManager().findFragmentById(R.id.root) instanceof MyBaseFragment) {
                mFragment = (MyBaseFragment) getSupportFragmentManager().findFragmentById(R.id.root);
            } else {
                getSupportFragmentManager().
                        beginTransaction().add(R.id.root, mFragment).commit();
            }
            // Colors follow the class of mFragment, which after reuse is the restored fragment
            // rather than the position. The three values match the backgrounds
            // NewShareStyleFragment uses for positions 0, 1 and 2.
            if (mFragment instanceof ShareStyleOneFragment) {
                mBinding.title.setStatusBarBackgroundColor(Color.parseColor("#FFF2DC"));
                mBinding.title.setToolbarBackgroundColor(Color.parseColor("#FFF2DC"));
            } else if (mFragment instanceof ShareStyleTwoFragment) {
                mBinding.title.setStatusBarBackgroundColor(Color.parseColor("#D8F0FC"));
                mBinding.title.setToolbarBackgroundColor(Color.parseColor("#D8F0FC"));
            } else if (mFragment instanceof ShareStyleThreeFragment) {
                mBinding.title.setStatusBarBackgroundColor(Color.parseColor("#DCFFEA"));
                mBinding.title.setToolbarBackgroundColor(Color.parseColor("#DCFFEA"));
            }
        }
    }

    private MyBaseFragment getFragment(int position) {
        MyBaseFragment fragment;
        // Maps 0, 1 and 2 to styles one, two and three; any other value, including the default -1,
        // falls back to style one.
        switch (position) {
            case 0:
                fragment = ShareStyleOneFragment.newInstance(bodyMessageModel);
                break;
            case 1:
                fragment = ShareStyleTwoFragment.newInstance(bodyMessageModel);
                break;
            case 2:
                fragment = ShareStyleThreeFragment.newInstance(bodyMessageModel);
                break;
            default:
                fragment = ShareStyleOneFragment.newInstance(bodyMessageModel);
        }
        return fragment;
    }
}
