/*
 * Builds the home menu as a four-column grid of seven shortcuts, each pairing an icon, a label and
 * a destination class. The constructor stores the context and calls init, which sets up the
 * RecyclerView, attaches a BindMultiAdapter and appends the entries in display order. Destinations
 * mix activity and fragment classes.
 */
package com.dorrador.health.module.home.model;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

import com.dorrador.health.R;
import com.dorrador.health.bean.model.HomeMenuBean;
import com.dorrador.health.databinding.LayoutHomeMenuBinding;
import com.dorrador.health.module.bbs.BBSActivity;
import com.dorrador.health.module.bbs.old.BBSFragment;
import com.dorrador.health.module.common.CommonWebViewActivity;
import com.dorrador.health.module.home.EssayActivity;
import com.dorrador.health.module.home.SchoolActivity;
import com.dorrador.health.module.meterial.MomentsMeterialActivity;
import com.dorrador.health.module.scale.ScaleFragment;
import com.dorrador.health.widgets.recyclerview.BindModel;
import com.dorrador.health.widgets.recyclerview.BindMultiAdapter;

public class HomeMenuModel extends BindModel<LayoutHomeMenuBinding> {

    private Context mContext;

    private BindMultiAdapter<HomeMenuBean> adapter;

    public HomeMenuModel(Context context) {
        super(context);
        mContext = context;
        adapter = new BindMultiAdapter<>();
        init();
    }

    private void init(){
        // With four columns the seven entries fill one row of four and a second row of three.
        mBinding.rv.setLayoutManager(new GridLayoutManager(mContext,4));
        // This adapter replaces the one made in the constructor and is the one the entries are
        // added to.
        adapter = new BindMultiAdapter<>();
        mBinding.rv.setAdapter(adapter);

        // Entries appear in the grid in the order they are added here.
        adapter.addData(new HomeMenuBean(R.drawable.tizhicheng,"体脂秤",
                ScaleFragment.class));

        adapter.addData(new HomeMenuBean(R.drawable.shequ,"社区",
                BBSActivity.class));
        // Only this entry passes a fourth argument, a web address for CommonWebViewActivity.
        adapter.addData(new HomeMenuBean(R.drawable.huiyuanguanli,"会员管理",
                CommonWebViewActivity.class,"http://members.example/a/?bid="));
        adapter.addData(new HomeMenuBean(R.drawable.faxian,"发现",
                BBSFragment.class));
        adapter.addData(new HomeMenuBean(R.drawable.pyqsucai,"朋友圈素材",
                MomentsMeterialActivity.class));
        adapter.addData(new HomeMenuBean(R.drawable.wenzhangsucai,"文章素材",
                EssayActivity.class));
        adapter.addData(new HomeMenuBean(R.drawable.xuetang,"学堂",
                SchoolActivity.class));
    }


    @Override
    public int getLayoutID() {
        return R.layout.layout_home_menu;
    }
}
