/*
 * Shows the images picked for a new post as a grid of equal squares. An item equal to "photo"
 * draws the add-photo tile; any other string is loaded as an image location.
 */
package com.dorrador.health.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvavia.common.image.ImageLoader;
import com.zenvavia.utils.DensityUtil;
import com.zenvavia.utils.ScreenUtil;
import com.dorrador.health.R;

import java.util.List;

/**
 * 发表动态加载图片
 */

public class PublishFollowAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Set only by the Context constructor; convert uses it for sizing and for the add-photo
     * drawable, so rows need an adapter built that way.
     */
    private Context context;
    public PublishFollowAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    public PublishFollowAdapter(@Nullable List<String> data) {
        super(data);
    }

    public PublishFollowAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView iv=helper.getView(R.id.iv);
        // Three columns share the width left after six 5dp gaps; for example, 1080px at density 3
        // gives (1080 − 90) / 3 = 330px per side.
        int widhei=(ScreenUtil.getScreenWidth(context)-DensityUtil.dp2px(context,5)*6)/3;
        ViewGroup.LayoutParams layoutParams=iv.getLayoutParams();
        layoutParams.width=widhei;
        layoutParams.height=widhei;
        if(item.equals("photo")){
            helper.setImageDrawable(R.id.iv,context.getResources().getDrawable(R.drawable.addphoto));

        }else {
            ImageLoader.load(iv, item, R.drawable.image_default);
        }




    }
}
