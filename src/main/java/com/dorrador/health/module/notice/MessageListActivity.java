/*
 * Shows a fixed two-row message menu in a vertical list: one row for announcements and one for
 * system messages. Each row is a MessageModel with an icon, a title, an empty-state text and a
 * target activity class. Both rows are added to the adapter before it is attached to the
 * RecyclerView.
 */
package com.dorrador.health.module.notice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;

import com.dorrador.health.R;
import com.dorrador.health.base.MyBaseActivity;
import com.dorrador.health.databinding.ActivityMessageListBinding;
import com.dorrador.health.widgets.recyclerview.BindMultiAdapter;

public class MessageListActivity extends MyBaseActivity<ActivityMessageListBinding> {
    BindMultiAdapter adapter = new BindMultiAdapter<>();

    public static void start(Context context) {
        Intent starter = new Intent(context, MessageListActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_message_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mBinding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter.addData(new MessageModel(ContextCompat.getDrawable(this, R.drawable.profile_message_annoucement), "公告", "暂无公告",NoticeActivity.class));
        // The system-message row passes null where the announcement row passes
        // NoticeActivity.class.
        adapter.addData(new MessageModel(ContextCompat.getDrawable(this, R.drawable.profile_message_systemmessage), "系统消息", "暂无系统消息",null));
        mBinding.recyclerview.setAdapter(adapter);
    }

}
