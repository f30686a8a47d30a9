/*
 * Builds a tabbed course browser for one category. initView reads the category id and title from
 * the intent extras, and initData requests that category's course types. The tab and id lists are
 * filled, and the pager is created, only when that request succeeds, so initFragment must not run
 * before onSuccess. The first page covers all types under the marker "-1", and each later page
 * covers one type.
 */
package com.dorrador.health.module.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.zenvavia.common.network.OnRequestCallBack;
import com.dorrador.health.R;
import com.dorrador.health.adapter.HomeFragmentAdapter;
import com.dorrador.health.base.MyBaseActivity;
import com.dorrador.health.bean.response.CourseTitleBean;
import com.dorrador.health.bean.response.CourseTitleResponse;
import com.dorrador.health.databinding.ActivityCourseBinding;
import com.dorrador.health.http.MyRequestHelper;

import java.util.ArrayList;
import java.util.List;

public class CourseActivity extends MyBaseActivity<ActivityCourseBinding> {

    /**
     * Category id from the "tid" extra; it is sent with the type-list request and passed to every
     * page.
     */
    private String mTid;

    private List<String> mTabs;

    private List<String> mIds;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_course;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Requires the intent to carry extras; otherwise getExtras() returns null and this line
        // throws.
        mTid = getIntent().getExtras().getString("tid");
        mBinding.titleView.setTittle(getIntent().getExtras().getString("type"));
    }

    private void initFragment() {
        List<Fragment> fragments = new ArrayList<>();
        // Pages line up with mTabs by index: the fixed first tab pairs with this page, and tab i+1
        // pairs with mIds.get(i), so for n types both have n+1 entries.
        fragments.add(CourseAllFragment.newInstance(mTid, "-1"));
        for (int i = 0; i < mIds.size(); i++) {
            fragments.add(CourseAllFragment1.newInstance(mTid, mIds.get(i)));
        }
        HomeFragmentAdapter adapter = new HomeFragmentAdapter(getSupportFragmentManager(), fragments, mTabs);
        // Keeps up to 10 pages on each side of the current one alive, so switching tabs does not
        // recreate pages and fetch their lists again.
        mBinding.courseVp.setOffscreenPageLimit(10);
        mBinding.courseVp.setAdapter(adapter);
        mBinding.courseTab.setupWithViewPager(mBinding.courseVp);
    }

    @Override
    protected void initData() {
        super.initData();
        getTabTitle();

    }

    private void getTabTitle() {
        addSubscription(MyRequestHelper.getInstance()
                .clazz(CourseTitleResponse.class)
                .interfac("https://backend.example/course/getTypeList")
                .addParm("tid", mTid)
                .addParm("select", 1)
                .post(new OnRequestCallBack<CourseTitleResponse>() {
                    @Override
                    public void onSuccess(int code, String msg, CourseTitleResponse data) {
                        List<CourseTitleBean> dataList = data.data.getDataList();
                        mTabs = new ArrayList<>();
                        mIds = new ArrayList<>();
                        mTabs.add("全部");
                        for (CourseTitleBean courseTitleBean : dataList) {
                            mIds.add(courseTitleBean.getId());
                            mTabs.add(courseTitleBean.getCourseType());
                        }
                        initFragment();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        showTip(msg);
                    }
                }));
    }
}
