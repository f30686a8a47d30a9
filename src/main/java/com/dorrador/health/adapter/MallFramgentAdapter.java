/*
 * Binds shop goods into rows that hold both a list-style and a grid-style layout. Both are filled
 * with the same title, price, sales count and first picture, and the type flag decides which one
 * is visible. setType changes the flag, but existing rows change only when they are rebound.
 * Tapping either add button hands the goods item to the AddShoppingCar callback given to the
 * constructor.
 */
package com.dorrador.health.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvavia.common.image.ImageLoader;
import com.zenvavia.common.utils.ScreenUtils;
import com.zenvavia.utils.DensityUtil;
import com.dorrador.health.R;
import com.dorrador.health.bean.response.GoodsBean;

import java.util.List;

public class MallFramgentAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {

    /**
     * When true, list_item_one is shown and list_item_two is hidden; when false, the reverse.
     */
    private boolean type = true;
    private Context context;
    /**
     * Must be non-null: both add buttons call it directly.
     */
    private AddShoppingCar addShoppingCar;

    public MallFramgentAdapter(int layoutResId, Context context,AddShoppingCar addShoppingCar) {
        super(layoutResId);
        this.context = context;
        this.addShoppingCar=addShoppingCar;
    }

    public MallFramgentAdapter(int layoutResId, @Nullable List<GoodsBean> data, Context context,AddShoppingCar addShoppingCar) {
        super(layoutResId, data);
        this.context = context;
        this.addShoppingCar=addShoppingCar;
    }

    public void setType(boolean type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {
        ImageView verticalGoodsImage = helper.getView(R.id.iv_goods_images);
        // Grid images get a height of half the screen width minus 40dp of margins; for example, a
        // 1080px screen at density 3 gives (1080 − 120) / 2 = 480px.
        verticalGoodsImage.getLayoutParams().height = (ScreenUtils.getScreenWidth(context) - DensityUtil.dp2px(context, 40)) / 2;
        Log.e("123","" + item.getTitle());
        helper.setText(R.id.tv_name, "" + item.getTitle());
        helper.setText(R.id.tv_names, "" + item.getTitle());
        // The string resource is a format pattern filled with the minimum price; the sales-count
        // lines below use the same approach.
        helper.setText(R.id.tv_money, String.format(mContext.getResources().getString(R.string.item_property_price), item.getMinPrice()));
        helper.setText(R.id.tv_moneys, String.format(mContext.getResources().getString(R.string.item_property_price), item.getMinPrice()));
        List<String> images = item.getPictures();
        // With no pictures, the default drawable is set on both the list and grid images.
        if (images == null || images.size() == 0) {
            helper.setImageDrawable(R.id.iv_goods_image,
                    context.getResources().getDrawable(R.drawable.image_default));
            helper.setImageDrawable(R.id.iv_goods_images,
                    context.getResources().getDrawable(R.drawable.image_default));
        }else {
            ImageLoader.load((ImageView) helper.getView(R.id.iv_goods_image), images.get(0) ,0);
            ImageLoader.load(verticalGoodsImage, images.get(0), 0);
        }
        helper.setText(R.id.tv_number, String.format(mContext.getResources().getString(R.string.payment_number), item.getSalesVolume()));
        helper.setText(R.id.tv_numbers, String.format(mContext.getResources().getString(R.string.payment_number), item.getSalesVolume()));
        // Both layouts are bound every time, so switching type needs only a rebind of the rows.
        if (type) {
            helper.getView(R.id.list_item_one).setVisibility(View.VISIBLE);
            helper.getView(R.id.list_item_two).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.list_item_one).setVisibility(View.GONE);
            helper.getView(R.id.list_item_two).setVisibility(View.VISIBLE);
        }

        // Listeners are reassigned on each bind so a recycled row always adds the item it
        // currently shows.
        helper.getView(R.id.iv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addShoppingCar.addShoppingCar(item);
            }
        });
        helper.getView(R.id.iv_adds).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addShoppingCar.addShoppingCar(item);
            }
        });
    }

    public interface AddShoppingCar{
        void addShoppingCar(GoodsBean goodsBean);
    }

}
