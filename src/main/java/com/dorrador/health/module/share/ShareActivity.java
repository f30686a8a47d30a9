/*
 * Lets the user pick one of three share card styles in a ViewPager and opens the matching detail
 * screen. initView fills a CardPagerAdapter with three style images, adds a ShadowTransformer with
 * scaling, and builds one dot indicator per card; the page listener updates the dots on each page
 * change. initData loads the user's body-test model from UserUtils. onPageClick sends that model
 * and the chosen position to ShareDetailActivity, with a shared-element transition on the tapped
 * card.
 */
package com.dorrador.health.module.share;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrador.health.R;
import com.dorrador.health.base.MyBaseActivity;
import com.dorrador.health.bean.model.BodyMessageModel;
import com.dorrador.health.databinding.ActivityShareBinding;
import com.dorrador.health.util.UserUtils;
import com.dorrador.health.widgets.viewpager.CardItem;
import com.dorrador.health.widgets.viewpager.CardPagerAdapter;
import com.dorrador.health.widgets.viewpager.OnPageClicklistener;
import com.dorrador.health.widgets.viewpager.ShadowTransformer;

import java.util.ArrayList;
import java.util.List;

public class ShareActivity extends MyBaseActivity<ActivityShareBinding> implements OnPageClicklistener {
    /**
     * Opens ShareDetailActivity directly, not this screen, and passes only the model under
     * "parm2". Without "parm1" the detail screen reads position -1 and falls back to the first
     * style.
     */
    public static void start(Context context, BodyMessageModel model) {
        Intent starter = new Intent(context, ShareDetailActivity.class);
        starter.putExtra("parm2", model);
        context.startActivity(starter);
    }

    private CardPagerAdapter adapter;
    /**
     * Holds one dot view per card, in page order. onPageSelected indexes it by page position, so
     * it must hold as many views as the adapter has cards.
     */
    private List<View> mIndicatorList;
    //体测数据
    private BodyMessageModel bodyMessageModel;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_share;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // Each CardItem is given this activity, the OnPageClicklistener whose onPageClick opens
        // the detail screen.
        adapter = new CardPagerAdapter();
        adapter.addCardItem(new CardItem(R.mipmap.image_share_style_one, this));
        adapter.addCardItem(new CardItem(R.mipmap.image_share_style_two, this));
        adapter.addCardItem(new CardItem(R.mipmap.image_share_style_three, this));

        ShadowTransformer mCardShadowTransformer = new ShadowTransformer(mBinding.vpShare, adapter);
        mCardShadowTransformer.enableScaling(true);

        mBinding.vpShare.setAdapter(adapter);

        mBinding.vpShare.setPageTransformer(false, mCardShadowTransformer);

        mBinding.vpShare.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Highlights the selected dot with the white shape at 1.5 times scale and resets
                // every other dot to gray at normal size. For example, selecting page 2 makes the
                // third dot white and the first two gray.
                for (int j = 0; j < mIndicatorList.size(); j++) {
                    View view = mIndicatorList.get(j);
                    if (j == position) {
                        view.setBackgroundResource(R.drawable.shape_indicator_white);
                        view.setScaleX(1.5f);
                        view.setScaleY(1.5f);
                    } else {
                        view.setBackgroundResource(R.drawable.shape_indicator_gray);
                        view.setScaleX(1f);
                        view.setScaleY(1f);

                    }

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mIndicatorList = new ArrayList<>();
        // The count of 3 matches the three cards added above, so a new card style needs a matching
        // dot here. Page 0 is shown first, so its dot starts in the selected look.
        for (int i = 0; i < 3; i++) {
            View indicatorView = new View(ShareActivity.this);
            if (i == 0) {
                indicatorView.setBackgroundResource(R.drawable.shape_indicator_white);
                indicatorView.setScaleX(1.5f);
                indicatorView.setScaleY(1.5f);
            } else {
                indicatorView.setBackgroundResource(R.drawable.shape_indicator_gray);
                indicatorView.setScaleX(1f);
                indicatorView.setScaleY(1f);
            }
            mIndicatorList.add(indicatorView);
            mBinding.llShareIndicator.addView(indicatorView);
            // addView gives the dot layout params generated by llShareIndicator, and the cast
            // assumes that parent is a LinearLayout. The 16 values are raw pixels, not dp.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) indicatorView.getLayoutParams();
            layoutParams.width = 16;
            layoutParams.height = 16;
            layoutParams.leftMargin = 16;
            layoutParams.rightMargin = 16;
            indicatorView.setLayoutParams(layoutParams);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Read from the cached user info; onPageClick sends it along as "parm2".
        bodyMessageModel = UserUtils.getUserInfo().getBodyMessageModel();
    }

    @Override
    public void onPageClick(int possition) {
        ShareActivity thisActiviyt = this;
        // The tapped card view is the shared element, matched on the other side by the transition
        // name from R.string.share_style. "parm1" carries the position, 0 to 2, that picks the
        // style.
        CardView cardView = adapter.getCardViewAt(possition);
        Intent intent = new Intent(ShareActivity.this, ShareDetailActivity.class);
        intent.putExtra("parm1", possition);
        intent.putExtra("parm2", bodyMessageModel);
        ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.
                makeSceneTransitionAnimation(ShareActivity.this, cardView, getString(R.string.share_style));
        ActivityCompat.startActivity(thisActiviyt, intent, optionsCompat.toBundle());
    }
}
