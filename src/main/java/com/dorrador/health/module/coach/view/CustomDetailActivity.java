/*
 * Shows one client's header (avatar, name, id, weight, body fat) above a three-page ViewPager of
 * record, data and evaluating fragments, with a text tab and an underline view for each page. The
 * client and an int type arrive as intent extras that start puts in. onCreate reads the client
 * first because initPage builds the fragments from it, and initPage must run before initView,
 * which installs the adapter. Tab clicks and page swipes both go through switchTab, which swaps
 * the underline and calls scaleAnim to grow the selected label. isAnim, isFirst and tabLastIndex
 * are shared between these methods and the animator listeners.
 */
package com.dorrador.health.module.coach.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.zenvavia.common.base.CommonActivity;
import com.dorrador.health.R;
import com.dorrador.health.module.coach.bean.ClientBean;
import com.dorrador.health.widgets.image.SimpleImageView;

import java.util.ArrayList;
import java.util.List;

public class CustomDetailActivity extends CommonActivity implements View.OnClickListener {
    ViewPager vp_management;
    TextView tv_data;
    TextView tv_record;
    TextView tv_evaluating;
    View v_data;
    View v_record;
    View v_evaluating;
    /**
     * Underline views indexed like the pages: 0 record, 1 data, 2 evaluating, which is the order
     * of mFragments in initPage; switchTab uses the same index for this list and for tabs.
     */
    List<View> tabLines = new ArrayList<>();
    List<TextView> tabs = new ArrayList<>();

    SimpleImageView iv_head;
    TextView tv_name;
    TextView tv_id;
    TextView tv_weight;
    TextView tv_body_fat;
    CustomManagePageAdapter mPageAdapter;
    List<Fragment> mFragments;
    /**
     * Index of the tab that is currently enlarged and underlined. It only changes in an
     * animation's onAnimationEnd, so during the 150 ms run it still points to the previous tab.
     */
    int tabLastIndex = 0;
    ClientBean mClientBean;
    /**
     * True while a tab animation runs; switchTab returns at once while it is set, so taps in that
     * window change no underline or label.
     */
    boolean isAnim = false;
    /**
     * False until the first enlarge animation finishes; while it is false, scaleAnim only
     * enlarges, because no tab is enlarged yet that could be shrunk.
     */
    boolean isFirst = false;
    int type;

    /**
     * The bean is stored under "bean" and the type under "type", the keys onCreate reads back, so
     * ClientBean must be Parcelable for getParcelableExtra to return it.
     */
    public static void start(Context context, ClientBean clientBean, int type) {
        Intent intent = new Intent(context, CustomDetailActivity.class);
        intent.putExtra("bean", clientBean);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    public CustomDetailActivity() {
        mFragments = new ArrayList<>();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_detail);
        mClientBean = getIntent().getParcelableExtra("bean");
        // A missing type extra gives 0.
        type = getIntent().getIntExtra("type", 0);
        initPage();
        initView();
        initData();
    }


    private void initData() {
        iv_head.setHeader(mClientBean.headurl);
        tv_name.setText(mClientBean.nickname);
        tv_id.setText("id：" + mClientBean.id);
        tv_weight.setText("体重：" + mClientBean.weight);
        tv_body_fat.setText("体脂： " + mClientBean.fat);
    }


    private void initPage() {
        mFragments.add(CustomRecordFragment.newInstance(mClientBean.id));
        mFragments.add(CustomDataFragment.newInstance(mClientBean));
        mFragments.add(CustomEvaluatingFragment.newInstance(mClientBean.id));
        mPageAdapter = new CustomManagePageAdapter(getSupportFragmentManager(), mFragments);
    }

    private void initView() {
        iv_head = (SimpleImageView) findViewById(R.id.iv_head);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_id = (TextView) findViewById(R.id.tv_id);
        tv_weight = (TextView) findViewById(R.id.tv_weight);
        tv_body_fat = (TextView) findViewById(R.id.tv_body_fat);
        vp_management = (ViewPager) findViewById(R.id.vp_management);
        // mPageAdapter already exists because initPage ran first; in any other order the pager
        // would get a null adapter.
        vp_management.setAdapter(mPageAdapter);
        tv_data = (TextView) findViewById(R.id.tv_data);
        tv_record = (TextView) findViewById(R.id.tv_record);
        tv_evaluating = (TextView) findViewById(R.id.tv_evaluating);

        v_data = findViewById(R.id.v_data);
        v_record = findViewById(R.id.v_record);
        v_evaluating = findViewById(R.id.v_evaluating);

        tabLines.add(v_record);
        tabLines.add(v_data);
        tabLines.add(v_evaluating);

        tabs.add(tv_record);
        tabs.add(tv_data);
        tabs.add(tv_evaluating);

        tv_record.setOnClickListener(this);
        tv_evaluating.setOnClickListener(this);
        tv_data.setOnClickListener(this);
        vp_management.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes reach the tabs only through this call.
                switchTab(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A limit of 5 is more than the three pages, so every fragment stays created and no page
        // is rebuilt when the user leaves it and comes back.
        vp_management.setOffscreenPageLimit(5);
        // Starts on the record page: with isFirst still false, this only enlarges tab 0, and the
        // end of that animation sets isFirst to true.
        switchTab(0);
    }


    @Override
    public void onClick(View v) {
        // Each tab id maps to its page index. setCurrentItem then also fires onPageSelected, which
        // calls switchTab again with the same index.
        int id = v.getId();
        switch (id) {
            case R.id.tv_data:
                switchTab(1);
                vp_management.setCurrentItem(1);
                break;
            case R.id.tv_record:
                switchTab(0);
                vp_management.setCurrentItem(0);
                break;
            case R.id.tv_evaluating:
                switchTab(2);
                vp_management.setCurrentItem(2);
                break;
            default:
                break;
        }
    }


    /**
     * Example: with tabLastIndex 0 and index 2, v_record is hidden, v_evaluating is shown, and
     * scaleAnim(2) shrinks tv_record while it enlarges tv_evaluating.
     */
    public void switchTab(int index) {
        if (isAnim) {
            return;
        }
        tabLines.get(tabLastIndex).setVisibility(View.INVISIBLE);
        tabLines.get(index).setVisibility(View.VISIBLE);
        scaleAnim(index);
    }

    /**
     * Scales tab labels between 1.0 and 1.23 over 150 ms. The first call only enlarges the tab at
     * index, and its end sets tabLastIndex and makes isFirst true. Later calls shrink the tab at
     * tabLastIndex and enlarge the tab at index together.
     */
    public void scaleAnim(final int index) {
        if (!isFirst) {
            ObjectAnimator enlargeX = ObjectAnimator.ofFloat(tabs.get(index), "scaleX", 1.0F, 1.23F);
            ObjectAnimator enlargeY = ObjectAnimator.ofFloat(tabs.get(index), "scaleY", 1.0F, 1.23F);
            AnimatorSet setEnlarge = new AnimatorSet();
            setEnlarge.playTogether(enlargeX, enlargeY);
            setEnlarge.setDuration(150).addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    isAnim = true;
                    super.onAnimationStart(animation);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    tabLastIndex = index;
                    isAnim = false;
                    // The flip is reached only inside the branch guarded by !isFirst, so in effect
                    // it sets isFirst to true.
                    isFirst = !isFirst;
                }
            });
            setEnlarge.start();
            return;
        }
        // Reselecting the current tab would shrink and enlarge the same label, so nothing is
        // animated.
        if (tabLastIndex == index) {
            return;
        }
        ObjectAnimator shrinkX = ObjectAnimator.ofFloat(tabs.get(tabLastIndex), "scaleX", 1.23F, 1.0F);
        ObjectAnimator shrinkY = ObjectAnimator.ofFloat(tabs.get(tabLastIndex), "scaleY", 1.23F, 1.0F);
        ObjectAnimator enlargeX = ObjectAnimator.ofFloat(tabs.get(index), "scaleX", 1.0F, 1.23F);
        ObjectAnimator enlargeY = ObjectAnimator.ofFloat(tabs.get(index), "scaleY", 1.0F, 1.23F);

        final AnimatorSet setEnlarge = new AnimatorSet();
        setEnlarge.setDuration(150).addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                isAnim = true;
                super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                SharedPreferences preferences = getSharedPreferences("setting", MODE_PRIVATE);  //私有数据
                preferences.getAll();
                preferences.edit();
                super.onAnimationEnd(animation);
                // Only now does the new tab become the last one, so the next switch shrinks the
                // label that was enlarged here.
                tabLastIndex = index;
                isAnim = false;
            }
        });
        setEnlarge.playTogether(shrinkX, enlargeX, shrinkY, enlargeY);
        setEnlarge.start();
    }


    @Override
    public Dialog provideProgressDialog() {
        return null;
    }
}
