/*
 * Binds each article item's title, creation date and thumbnail, using the same view ids as the
 * course list rows.
 */
package com.dorrador.health.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvavia.common.image.ImageLoader;
import com.dorrador.health.R;
import com.dorrador.health.bean.response.EssayContentBean;

import java.text.SimpleDateFormat;

/***
 * 文章列表适配
 */

public class EssayFragmentAdapter extends BaseQuickAdapter<EssayContentBean, BaseViewHolder> {


    public EssayFragmentAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, EssayContentBean item) {
        helper.setText(R.id.course_rv_item_title_tv, item.getTitle());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // createTime is converted to a Long and formatted as epoch milliseconds into
        // year-month-day in the default time zone.
        helper.setText(R.id.course_rv_item_time_tv, sdf.format(Long.valueOf(item.getCreateTime())));
        ImageView iv = (ImageView) helper.getView(R.id.course_rv_item_iv);
        ImageLoader.load(iv, item.getThumbnail(), R.drawable.image_default);
    }
}
