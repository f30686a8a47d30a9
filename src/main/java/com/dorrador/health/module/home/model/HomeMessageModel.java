/*
 * Shows a fixed horizontal row of four message and order shortcuts, each an icon and a label. init
 * lays out the RecyclerView as a left-to-right list and fills a BindMultiAdapter with the entries;
 * no click handling is set up here.
 */
package com.dorrador.health.module.home.model;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

import com.dorrador.health.R;
import com.dorrador.health.bean.model.HomeMsgBean;
import com.dorrador.health.databinding.LayoutHomeMsgBinding;
import com.dorrador.health.widgets.recyclerview.BindModel;
import com.dorrador.health.widgets.recyclerview.BindMultiAdapter;

public class HomeMessageModel extends BindModel<LayoutHomeMsgBinding> {

    private Context mContext;

    private BindMultiAdapter<HomeMsgBean> adapter;

    public HomeMessageModel(Context context) {
        super(context);
        mContext = context;
        adapter = new BindMultiAdapter<>();
        init();
    }

    private void init(){
        // reverseLayout is false, so the first entry added appears at the start of the row.
        mBinding.rv.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
        adapter = new BindMultiAdapter<>();
        mBinding.rv.setAdapter(adapter);
        // Entries keep the order in which they are added.
        adapter.addData(new HomeMsgBean(R.drawable.tongzhi,"通知"));
        adapter.addData(new HomeMsgBean(R.drawable.wodedingdan,"我的订单"));
        adapter.addData(new HomeMsgBean(R.drawable.xiajidingdan,"下级订单"));
        adapter.addData(new HomeMsgBean(R.drawable.diaojishenqing,"调级申请"));
    }

    @Override
    public int getLayoutID() {
        return R.layout.layout_home_msg;
    }
}
