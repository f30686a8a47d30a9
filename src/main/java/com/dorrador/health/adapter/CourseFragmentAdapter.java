/*
 * Binds each course item's title, creation date and thumbnail into a row, passing image_default to
 * ImageLoader as the default drawable.
 */
package com.dorrador.health.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvavia.common.image.ImageLoader;
import com.dorrador.health.R;
import com.dorrador.health.bean.response.CourseContentBean;

import java.text.SimpleDateFormat;

/**
 * 课程适配器
 */
public class CourseFragmentAdapter extends BaseQuickAdapter<CourseContentBean, BaseViewHolder> {


    public CourseFragmentAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseContentBean item) {
        helper.setText(R.id.course_rv_item_title_tv, item.getTitle());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // createTime is converted to a Long, which SimpleDateFormat.format reads as epoch
        // milliseconds and prints as year-month-day in the default time zone.
        helper.setText(R.id.course_rv_item_time_tv, sdf.format(Long.valueOf(item.getCreateTime())));
        ImageView iv = (ImageView) helper.getView(R.id.course_rv_item_iv);

        ImageLoader.load(iv, item.getThumbnail(), R.drawable.image_default);
    }
}
