/*
 * Fills the home notice section from a list of forum items: the first title goes into a fixed text
 * view and the others rotate in a flipper. Taps on the section, its right-hand label or the
 * flipper line open the notice list, while a tap on the first line opens that item's article. init
 * wires the listeners and fills the views once, during construction.
 */
package com.dorrador.health.module.home.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dorrador.health.R;
import com.dorrador.health.bean.response.BBSFoundBean;
import com.dorrador.health.databinding.LayoutHomeMsg1Binding;
import com.dorrador.health.module.bbs.detail.ArticleDetailActivity;
import com.dorrador.health.module.notice.NoticeActivity;
import com.dorrador.health.widgets.recyclerview.BindModel;

import java.util.List;

public class HomeMessageModel1 extends BindModel<LayoutHomeMsg1Binding> {

    private Context mContext;
    private List<BBSFoundBean> dataList;

    public HomeMessageModel1(Context context, List<BBSFoundBean> dataList) {
        super(context);
        mContext = context;
        this.dataList = dataList;
        init();
    }

    private void init(){
        mBinding.llRoot.setOnClickListener(v->{
            //进入消息列表
            NoticeActivity.start(mContext);
        });
        mBinding.tvRight.setOnClickListener(v->{
            //进入消息列表
            NoticeActivity.start(mContext);
        });
        mBinding.tvMsg1.setOnClickListener(v->{
            //进入详情
            jump(0);
        });
        mBinding.llMsg2.setOnClickListener(v->{
            //进入消息列表
            NoticeActivity.start(mContext);
        });

        // A null or empty list leaves both views empty and the flipper not started; with three
        // items, item 0 fills tvMsg1 and items 1 and 2 become two flipper pages.
        if(dataList!=null&&dataList.size()>0){
            for (int i = 0; i < dataList.size(); i++) {
                if(i==0){
                    mBinding.tvMsg1.setText(dataList.get(i).getTitle());
                }else{
                    // Inflated with no parent and attachToRoot false, so addView is what places it
                    // in the flipper.
                    View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_msg2,null,false);
                    ((TextView)view.findViewById(R.id.tv_msg2)).setText(dataList.get(i).getTitle());
                    mBinding.vfMsg2.addView(view);
                }
            }
            // Auto-start is switched on only when the list is non-empty, after all pages have been
            // added.
            mBinding.vfMsg2.setAutoStart(true);
        }
    }

    private void jump(int i){
        // Only index 0 is passed in, which always exists once the list is known to be non-empty.
        if(dataList!=null&&dataList.size()>0){
            //进入详情
            ArticleDetailActivity.start(mContext,false,dataList.get(i).getId(),dataList.get(i).getTitle(),dataList.get(i).getThumbnail(),"1");
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.layout_home_msg1;
    }

    @Override
    public void onDo(View v) {
        // No extra handling beyond the base class.
        super.onDo(v);

    }
}
