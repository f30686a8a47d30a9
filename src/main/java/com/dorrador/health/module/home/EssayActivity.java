/*
 * Shows article material in tabs. initData sets the title and requests the list of material types.
 * The success callback builds one leading tab plus one tab per type, then creates the pager. The
 * first page gets the id "-1" and each later page one type id, in the same order as the tab
 * labels. A failed request only shows its message in a toast, and the pager is left without an
 * adapter.
 */
package com.dorrador.health.module.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.zenvavia.common.network.OnRequestCallBack;
import com.dorrador.health.R;
import com.dorrador.health.adapter.HomeFragmentAdapter;
import com.dorrador.health.base.MyBaseActivity;
import com.dorrador.health.bean.response.EssayTitleBean;
import com.dorrador.health.bean.response.EssayTitleResponse;
import com.dorrador.health.databinding.ActivityCourseBinding;
import com.dorrador.health.http.MyRequestHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 文章素材
 */
public class EssayActivity extends MyBaseActivity<ActivityCourseBinding> {
    private List<String> mTabs;
    private List<String> mIds;


    /**
     * Launches the screen with no extras; all it shows comes from the type-list request.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, EssayActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_course;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        mBinding.titleView.setTittle("文章素材");
        getTabTitle();
    }

    private void getTabTitle() {
        addSubscription(MyRequestHelper.getInstance()
                .clazz(EssayTitleResponse.class)
                .interfac("https://backend.example/artMat/getTypeList")
                .post(new OnRequestCallBack<EssayTitleResponse>() {
                    @Override
                    public void onSuccess(int code, String msg, EssayTitleResponse data) {
                        List<EssayTitleBean> dataList = data.data.getDataList();
                        // New lists on each success, so a repeated response replaces the tabs
                        // instead of appending to them.
                        mTabs = new ArrayList<>();
                        mIds = new ArrayList<>();
                        mTabs.add("全部");
                        for (EssayTitleBean essayTitleBean : dataList) {
                            // Label and id are appended in the same pass, so label i+1 belongs to
                            // id i, offset by the leading tab.
                            mTabs.add(essayTitleBean.getType());
                            mIds.add(essayTitleBean.getId());
                        }
                        initFragment();
                    }
                    @Override
                    public void onError(int code, String msg) {
                        Toast.makeText(EssayActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void initFragment() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(EssayAllFragment.newInstance("-1"));
        for (int i = 0; i < mIds.size(); i++) {
            fragments.add(EssayAllFragment1.newInstance(mIds.get(i)));
        }
        HomeFragmentAdapter adapter = new HomeFragmentAdapter(getSupportFragmentManager(), fragments, mTabs);
        // The limit equals the page count, so every page stays alive once created; with 4 types
        // that means 5 pages.
        mBinding.courseVp.setOffscreenPageLimit(fragments.size());
        mBinding.courseVp.setAdapter(adapter);
        mBinding.courseTab.setupWithViewPager(mBinding.courseVp);
    }
}
