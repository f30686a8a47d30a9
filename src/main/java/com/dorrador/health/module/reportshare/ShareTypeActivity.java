/*
 * Shows a chooser of four report-share styles, and each tile starts its share screen. Styles 1 and
 * 3 pass the current user's body message model, while styles 2 and 4 start with no extra data.
 */
package com.dorrador.health.module.reportshare;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.zenvavia.common.base.CommonActivity;
import com.zenvavia.common.widget.TitleView;
import com.dorrador.health.R;
import com.dorrador.health.util.UserUtils;

/**
 * 查看身体报告图标分享的样式
 */
public class ShareTypeActivity extends CommonActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, ShareTypeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_body_share_type);
        TitleView tv_title = findViewById(R.id.title);
        tv_title.setTittle("选择分享样式");

        findViewById(R.id.v_share_type_1).setOnClickListener(v ->
                NewBodyReportActivity.start(v.getContext(), UserUtils.getUserInfo().getBodyMessageModel()));

        findViewById(R.id.v_share_type_2).setOnClickListener(v ->
                ShareType2Activity.start(v.getContext()));

        findViewById(R.id.v_share_type_3).setOnClickListener(v ->
                ShareType3Activity.start(v.getContext(), UserUtils.getUserInfo().getBodyMessageModel()));

        findViewById(R.id.v_share_type_4).setOnClickListener(v ->
                ShareType4Activity.start(v.getContext()));
    }

    /**
     * This screen starts no requests and gives the base class null instead of a progress dialog.
     */
    @Override
    public Dialog provideProgressDialog() {
        return null;
    }
}
