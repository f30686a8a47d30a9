/*
 * Hosts a single NoticeFragment of type 1 inside the ll_container view, and start() opens it from
 * any Context.
 */
package com.dorrador.health.module.notice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dorrador.health.R;
import com.dorrador.health.base.MyBaseActivity;
import com.dorrador.health.databinding.ActivityNoticeBinding;

public class NoticeActivity extends MyBaseActivity<ActivityNoticeBinding> {


    public static void start(Context context) {
        Intent starter = new Intent(context, NoticeActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_notice;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Adds the fragment only on a fresh launch, because after recreation the fragment manager
        // restores the existing one and adding again would stack a second copy.
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction().add(R.id.ll_container, NoticeFragment.newInstance(1)).commit();
    }
}
