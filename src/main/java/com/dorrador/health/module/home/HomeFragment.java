/*
 * Builds the home screen as a list that holds only header views: a banner, a menu, a message block
 * and a content block, added in that order. initData starts a refresh and adds placeholder
 * headers. onRefresh sends two separate requests, one for banner pictures and one for the first
 * page of posts. Each successful response removes the matching header and inserts a rebuilt one at
 * the same index, so the header order stays fixed. Both requests share the swipe-refresh spinner.
 */
package com.dorrador.health.module.home;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import com.zenvavia.common.network.OnRequestCallBack;
import com.dorrador.health.R;
import com.dorrador.health.base.MyBaseFragment;
import com.dorrador.health.bean.response.BBSFoundResponse;
import com.dorrador.health.bean.response.HomeBannerResponse;
import com.dorrador.health.bean.response.HomeSlideBean;
import com.dorrador.health.databinding.FragmentHomeBinding;
import com.dorrador.health.http.MyRequestHelper;
import com.dorrador.health.module.home.model.HomeBannerModel;
import com.dorrador.health.module.home.model.HomeContentModel;
import com.dorrador.health.module.home.model.HomeMenuModel;
import com.dorrador.health.module.home.model.HomeMessageModel1;
import com.dorrador.health.widgets.recyclerview.BindMultiAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */

public class HomeFragment extends MyBaseFragment<FragmentHomeBinding> implements SwipeRefreshLayout.OnRefreshListener {
    
    /**
     * Holds only header views on this screen. setHeaderAndEmpty(true) keeps headers visible
     * alongside an empty view.
     */
    BindMultiAdapter adapter = new BindMultiAdapter();
    
    private HomeBannerModel   homeBannerModel;
    private HomeMessageModel1 homeMessageModel1;
    
    public static HomeFragment newInstance () {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }
    
    @Override
    protected int getContentViewLayoutID () {
        return R.layout.fragment_home;
    }
    
    @Override
    protected void initView (Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        adapter.setHeaderAndEmpty(true);
        mBinding.srl.setColorSchemeResources(R.color.colorPrimary);
        mBinding.rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.rv.setAdapter(adapter);
        mBinding.srl.setOnRefreshListener(this);
        
    }
    
    @Override
    protected void initData () {
        super.initData();
        // Turns the spinner on for the first load; the success callbacks turn it off.
        mBinding.srl.setRefreshing(true);
        onRefresh();
        // A single empty slide gives the banner something to show until getBannerImage replaces
        // it.
        List<HomeSlideBean> slide = new ArrayList<>();
        slide.add(new HomeSlideBean("", ""));
        homeBannerModel = new HomeBannerModel(getContext(), slide);
        // Headers are added as banner 0, menu 1, messages 2 and content 3. The refresh callbacks
        // rely on these indexes.
        adapter.addHeaderView(homeBannerModel.getView());
        adapter.addHeaderView(new HomeMenuModel(getContext()).getView());
        // Built with no posts; getData puts a filled version in its place at index 2.
        homeMessageModel1 = new HomeMessageModel1(getContext(), null);
        adapter.addHeaderView(homeMessageModel1.getView());
        adapter.addHeaderView(new HomeContentModel(getContext()).getView());
    }
    
    @Override
    public void onRefresh () {
        // The two requests run separately, and whichever succeeds first stops the spinner for
        // both.
        getBannerImage();
        getData();
    }
    
    private void getBannerImage () {
        addSubscription(MyRequestHelper
                .getInstance()
                .interfac("https://app.example/home/getPics")
                .clazz(HomeBannerResponse.class)
                .addParm("place", 0)
                .post(new OnRequestCallBack<HomeBannerResponse>() {
                    @Override
                    public void onSuccess (int code, String msg, HomeBannerResponse data) {
                        mBinding.srl.setRefreshing(false);
                        // A missing or empty picture list keeps the current banner.
                        if (data.data != null && data.data.size() > 0) {
                            // The old view is removed before the new one is added at index 0, so
                            // there is only ever one banner header at the top.
                            adapter.removeHeaderView(homeBannerModel.getView());
                            homeBannerModel = new HomeBannerModel(getContext(), getSlideBean(data.data));
                            adapter.addHeaderView(homeBannerModel.getView(), 0);
                            adapter.notifyDataSetChanged();
                        }
                    }
                    
                    @Override
                    public void onError (int code, String msg) {
                        mBinding.srl.setRefreshing(false);
                        showTip(msg);
                    }
                })
        );
    }
    
    /**
     * Turns each banner response into a slide with its id, picture, src, srcId, url and title, in
     * server order.
     */
    private List getSlideBean (List<HomeBannerResponse> data) {
        int size = (data != null ? data.size() : 0);
        ArrayList<HomeSlideBean> resutl = new ArrayList<>();
        for (HomeBannerResponse datum : data) {
            resutl.add(new HomeSlideBean(datum.getId(), datum.getPicture(), datum.getSrc(), datum.getSrcId(), datum.getUrl(), datum.getTitle()));
        }
        return resutl;
    }
    
    private void getData () {
        // Always fetches page 1 of type 1 posts with page size 8. This screen has no load-more.
        addSubscription(MyRequestHelper
                .getInstance()
                .interfac("https://app.example/comm/list")
                .clazz(BBSFoundResponse.class)
                .addParm("pageindex", 1)
                .addParm("pagesize", 8)
                .addParm("type", 1)
                .post(new OnRequestCallBack<BBSFoundResponse>() {
                    @Override
                    public void onSuccess (int code, String msg, BBSFoundResponse data) {
                        mBinding.srl.setRefreshing(false);
                        // 处理数据
                        if (data.data != null && data.data.dataList != null && data.data.dataList.size() > 0) {
                            // Replaces the message header at index 2, so it stays between the menu
                            // and content headers.
                            adapter.removeHeaderView(homeMessageModel1.getView());
                            homeMessageModel1 = new HomeMessageModel1(getContext(), data.data.dataList);
                            adapter.addHeaderView(homeMessageModel1.getView(), 2);
                        }
                    }
                    
                    @Override
                    public void onError (int code, String msg) {
                        // Only shows the message. The spinner is left to the banner request's
                        // callbacks.
                        showTip(msg);
                    }
                })
        
        );
    }
    
}
