/*
 * Shows a swipeable intro of three full-screen images, with a row of indicator dots and a jump
 * button. initView builds the image list first, because the dot count, the page listener and the
 * pager adapter all read its size. The listener keeps one dot selected by remembering the previous
 * page in currentPosition. It shows the button only while the last page is the leftmost visible
 * one. Tapping the button stores "isGuide" as false and opens the main or login screen by login
 * state.
 */
package com.dorrador.health.module.guide;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zenvavia.common.image.ImageLoader;
import com.zenvavia.common.utils.SPUtil;
import com.dorrador.health.R;
import com.dorrador.health.base.MyBaseActivity;
import com.dorrador.health.databinding.ActivityGuideBinding;
import com.dorrador.health.module.login.LoginActivity;
import com.dorrador.health.module.main.MainActivity;
import com.dorrador.health.util.UserUtils;
import com.dorrador.health.widgets.image.SimpleImageView;

import java.util.Arrays;
import java.util.List;

public class GuideActivity extends MyBaseActivity<ActivityGuideBinding> {
    /**
     * Drawable ids in page order; the size sets the page count and the number of dots, and decides
     * which index counts as the last page.
     */
    private List<Integer> mImages;

    /**
     * Index of the selected dot, so that onPageSelected can clear it before selecting the new one;
     * it starts at 0 to match the dot that initPoints selects.
     */
    private int currentPosition = 0;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mImages = Arrays.asList(R.mipmap.guide_1, R.mipmap.guide_2, R.mipmap.guide_3);

        // Dots and listener are set up before the adapter, so the dot row already holds one child
        // per page when paging starts.
        initPoints();
        initListener();

        mBinding.vp.setAdapter(new StartPagerAdapter());
    }

    private void initPoints() {
        for (int i = 0; i < mImages.size(); i++) {
            ImageView iv = new ImageView(this);
            iv.setImageResource(R.drawable.point_selecter);

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // The margin is in raw pixels, not dp, so dot spacing varies with screen density.
            lp.leftMargin = 15;
            mBinding.llPoints.addView(iv, lp);
        }

        mBinding.llPoints.getChildAt(0).setSelected(true);
    }


    private void initListener() {
        mBinding.vp.addOnPageChangeListener(
                new ViewPager.SimpleOnPageChangeListener() {

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                        // position is the leftmost visible page. While dragging from index 1
                        // toward 2 it stays 1, so the button stays hidden until the last page is
                        // on screen alone, and it hides again as soon as a drag back begins.
                        if (position == mImages.size() - 1) {
                            mBinding.btnJump.setVisibility(View.VISIBLE);
                        } else {
                            mBinding.btnJump.setVisibility(View.INVISIBLE);
                        }
                    }

                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);
                        mBinding.llPoints.getChildAt(currentPosition).setSelected(false);
                        mBinding.llPoints.getChildAt(position).setSelected(true);
                        currentPosition = position;
                    }
                });

        mBinding.btnJump.setOnClickListener(this::jumpTo);
    }

    public void jumpTo(View view) {
        SPUtil.put("isGuide", false);
        jump();
    }

    private void jump() {
        if (UserUtils.isLogined()) {
            MainActivity.start(this);
        } else {
            LoginActivity.start(this);
        }
        // Finishing takes the guide off the back stack, so pressing Back from the next screen does
        // not return here.
        finish();
    }

    private class StartPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mImages.size();
        }

        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            SimpleImageView simpleImageView = new SimpleImageView(GuideActivity.this);
            ImageLoader.load(simpleImageView, mImages.get(position));
            simpleImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            container.addView(simpleImageView);
            // The view itself is returned as the page key, which is why isViewFromObject compares
            // by identity and destroyItem casts the key back to a View.
            return simpleImageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
