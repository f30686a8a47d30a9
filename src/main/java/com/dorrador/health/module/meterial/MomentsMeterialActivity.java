/*
 * Fetches the list of material categories from the server, puts an extra catch-all category with
 * an empty id in front, and turns that list into one tab title and one page fragment per category.
 * getType starts from initView. A non-empty response runs initTitle, initFragment and then
 * initIndicator, in that order, because the indicator adapter reads titles and is bound to the
 * pager once the pager has its fragments. An error or an empty list builds no tabs, and the
 * loading state is cleared either way.
 */
package com.dorrador.health.module.meterial;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.zenvavia.common.network.OnRequestCallBack;
import com.dorrador.health.R;
import com.dorrador.health.adapter.CommonIndicatorAdapter;
import com.dorrador.health.base.MyBaseActivity;
import com.dorrador.health.bean.model.MomentsTypeBean;
import com.dorrador.health.bean.response.MomentsMeterialTypeResponse;
import com.dorrador.health.databinding.ActivityMomentsMeterialBinding;
import com.dorrador.health.http.MyRequestHelper;
import com.dorrador.health.widgets.adapter.CommonFragmentViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class MomentsMeterialActivity extends MyBaseActivity<ActivityMomentsMeterialBinding> {
    /**
     * Category list from the last successful response; entry i supplies both titles[i] and
     * fragments[i], so tab order and page order always match.
     */
    private ArrayList<MomentsTypeBean> momentsTypeList;
    private ArrayList<String> titles;
    private ArrayList<Fragment> fragments;

    /**
     * Opens this screen from any Context; it needs no extras because the categories are fetched on
     * open.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, MomentsMeterialActivity.class);
        context.startActivity(starter);
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_moments_meterial;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        getType();

    }

    /**
     * Replaces momentsTypeList before the request, so the list stays empty until the server
     * answers.
     */
    private void getType() {
        momentsTypeList = new ArrayList<>();
        loading(true);
        addSubscription(MyRequestHelper.getInstance().interfac("https://health-api.example/friends/getTypeList")
                .clazz(MomentsMeterialTypeResponse.class)
                .post(new OnRequestCallBack<MomentsMeterialTypeResponse>() {
                    @Override
                    public void onSuccess(int code, String msg, MomentsMeterialTypeResponse model) {
                        loading(false);
                        // Tabs are built only when the server returns at least one category;
                        // otherwise the screen stays without pages.
                        if (model.data.getDataList()!=null&&model.data.getDataList().size()>0){
                            momentsTypeList.clear();
                            // The leading entry has an empty id and becomes the first tab and
                            // first page; for example, 3 server categories give 4 tabs.
                            momentsTypeList.add(new MomentsTypeBean("","全部"));
                            momentsTypeList.addAll(model.data.getDataList())  ;
                            // Titles and fragments must exist before initIndicator, since its
                            // adapter takes titles and the pager it binds must already hold its
                            // adapter.
                            initTitle(momentsTypeList);
                            initFragment(momentsTypeList);
                            initIndicator();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        showTip(msg);
                        loading(false);
                    }
                }));
    }

    /**
     * Builds the tab strip from titles and ties it to the pager, so tapping a tab and swiping a
     * page stay in step.
     */
    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonIndicatorAdapter(this, titles, mBinding.vp));
        // Adjust mode spreads the tabs evenly across the width instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        mBinding.indicator.setNavigator(commonNavigator);
        mBinding.indicator.setLayoutMode(1);
        // Passes pager scroll and selection events on to the indicator, so the highlighted tab
        // follows swipes.
        ViewPagerHelper.bind(mBinding.indicator, mBinding.vp);
    }

    private void initFragment(List<MomentsTypeBean> momentsType) {
        // Guard for an empty list; in the current flow the caller has already checked the size.
        if (momentsType == null || momentsType.size() == 0) return;
        fragments = new ArrayList<>();

        for (MomentsTypeBean typeBean : momentsType) {
            fragments.add(MomentsMeterialPageFragment.newInstance(typeBean.getId()));
        }
        // An offscreen limit equal to the page count keeps every category page alive, so switching
        // back does not rebuild and reload it; 4 categories give a limit of 4.
        mBinding.vp.setOffscreenPageLimit(fragments.size());
        mBinding.vp.setAdapter(new CommonFragmentViewPagerAdapter(getSupportFragmentManager(), fragments));

    }

    private void initTitle(List<MomentsTypeBean> momentsType) {
        // Same guard as initFragment, so titles stays null when there are no categories.
        if (momentsType == null || momentsType.size() == 0) return;
        titles = new ArrayList<>();
        for (MomentsTypeBean typeBean : momentsType) {
            titles.add(typeBean.getName());
        }
    }
}
