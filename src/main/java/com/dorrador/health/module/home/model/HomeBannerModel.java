/*
 * Shows the home slide list as an auto-turning image banner and sends a tap on a slide to a detail
 * screen. The constructor stores the context and slide list, then configures the banner, which
 * builds one LocalImageHolderView per page and reports taps back to onItemClick. The slide's src
 * value picks the route: 0 fetches the article over the network first and opens a web view with
 * its content, while 1 and 2 open the article screen directly with a type string of "1" or "2".
 */
package com.dorrador.health.module.home.model;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.zenvavia.common.image.ImageLoader;
import com.zenvavia.common.network.OnRequestCallBack;
import com.dorrador.health.R;
import com.dorrador.health.bean.model.DataHolder;
import com.dorrador.health.bean.response.EssayDetailResponse;
import com.dorrador.health.bean.response.HomeSlideBean;
import com.dorrador.health.databinding.LayoutHomeSlideShowBinding;
import com.dorrador.health.http.MyRequestHelper;
import com.dorrador.health.module.bbs.detail.ArticleDetailActivity;
import com.dorrador.health.module.common.CommonWebViewActivity;
import com.dorrador.health.widgets.recyclerview.BindModel;

import java.util.List;

public class HomeBannerModel extends BindModel<LayoutHomeSlideShowBinding> implements OnItemClickListener {

    private Context mContext;
    /**
     * The same list is handed to the banner, so a click position indexes straight into it.
     */
    private List<HomeSlideBean>  mHomeSlideBeanList;
    public HomeBannerModel(Context context, List<HomeSlideBean> data) {
        super(context);
        this.mContext = context;
        this.mHomeSlideBeanList = data;
        // init reads mBinding, so it runs only after super(context) has returned.
        init();
    }

    private void init() {
        // Pages come from this list, and the banner turns every 4000 ms once startTurning is
        // called.
        mBinding.banner.setPages(LocalImageHolderView::new, mHomeSlideBeanList)
                //设置指示器的方向
                .setPageIndicator(new int[]{R.drawable.shape_indicator_gray,R.drawable.shape_indicator_white})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(this)
                //设置自动切换（同时设置了切换时间间隔）
                .startTurning(4000);
    }

    @Override
    public int getLayoutID() {
        return R.layout.layout_home_slide_show;
    }

    @Override
    public void onDo(View v) {
    }

    @Override
    public void onItemClick(int position) {
        // No bounds check here, so the banner pages and this list must stay the same size.
        HomeSlideBean homeSlideBean = mHomeSlideBeanList.get(position);
        Log.d("HomeSlideBean",
                "onItemClick: "+homeSlideBean.toString());
        // Any src value other than 0, 1 or 2 makes the tap do nothing.
        if(homeSlideBean.getSrc()==0){
            //需要访问网络获取内容详情  然后传递进去
            MyRequestHelper.getInstance().baseUrl("https://api.example/").clazz(EssayDetailResponse.class)
                    .interfac("https://api.example/artMat/info").addParm("Id",homeSlideBean.getSrcId())
                    .post(new OnRequestCallBack<EssayDetailResponse>() {
                        @Override
                        public void onSuccess(int code, String msg, EssayDetailResponse model) {
                            // The content is stored in DataHolder under "url" before startAct, so
                            // it is already there when the started screen runs.
                            DataHolder.getInstance().save("url",model.data.getContent());
                            CommonWebViewActivity.startAct(mContext,2,model.data.getTitle());
                        }

                        @Override
                        public void onError(int code, String msg) {
                            // On failure the server message is shown as a short toast and no
                            // screen opens.
                            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                        }
                    });

        }else if(homeSlideBean.getSrc()==1){
            // The src 1 and src 2 calls differ only in the final type string.
            ArticleDetailActivity.start(mContext,false,homeSlideBean.getSrcId(),homeSlideBean.getTitle(),homeSlideBean.getImage(),homeSlideBean.getUrl(),"1");
        }else if(homeSlideBean.getSrc()==2){
            ArticleDetailActivity.start(mContext,false,homeSlideBean.getSrcId(),homeSlideBean.getTitle(),homeSlideBean.getImage(),homeSlideBean.getUrl(),"2");
        }
    }

    /**
     * Each holder keeps the single ImageView it created, so UpdateUI relies on createView having
     * run first; FIT_XY stretches the image to fill the page.
     */
    public class LocalImageHolderView  implements Holder<HomeSlideBean> {
        private ImageView imageView;
        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, HomeSlideBean data) {
            // image_default is passed as the fallback drawable for the load.
            ImageLoader.load(imageView,data.getImage(), R.drawable.image_default);
        }

    }
}
