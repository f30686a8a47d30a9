/*
 * Lists course types, one row per type returned by the course type-list request, and each row
 * opens CourseActivity. initView sets up the list with swipe-to-refresh turned off. initData
 * creates a placeholder banner model and then requests the types. getBannerImage can swap a banner
 * header at the top of the same adapter, using pictures for place 1. getSlideBean turns each
 * picture response into a slide for it.
 */
package com.dorrador.health.module.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.zenvavia.common.network.OnRequestCallBack;
import com.dorrador.health.R;
import com.dorrador.health.base.MyBaseActivity;
import com.dorrador.health.bean.response.CourseTypeListBean;
import com.dorrador.health.bean.response.CourseTypeListResponse;
import com.dorrador.health.bean.response.HomeBannerResponse;
import com.dorrador.health.bean.response.HomeSlideBean;
import com.dorrador.health.databinding.ActivitySchoolBinding;
import com.dorrador.health.http.MyRequestHelper;
import com.dorrador.health.module.home.model.HomeBannerModel;
import com.dorrador.health.module.home.model.SchoolItemModel;
import com.dorrador.health.widgets.recyclerview.BindMultiAdapter;

import java.util.ArrayList;
import java.util.List;

public class SchoolActivity extends MyBaseActivity<ActivitySchoolBinding> {
    
    /**
     * Holds the course-type rows and, once one is added, a banner header. setHeaderAndEmpty(true)
     * keeps headers visible next to an empty view.
     */
    private BindMultiAdapter adapter = new BindMultiAdapter();
    
    /**
     * Current banner model. getBannerImage removes this model's view before adding its
     * replacement, so it must be set first.
     */
    private HomeBannerModel  homeBannerModel;
    
    @Override
    protected int getContentViewLayoutID () {
        return R.layout.activity_school;
    }
    
    @Override
    protected void initView (Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        adapter.setHeaderAndEmpty(true);
        mBinding.rv.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rv.setAdapter(adapter);
        // Pull-to-refresh is turned off, so no user gesture starts the spinner.
        mBinding.srl.setEnabled(false);
    }
    
    @Override
    protected void initData () {
        super.initData();
        // The placeholder banner is only created here and is not added as a header.
        List<HomeSlideBean> slide = new ArrayList<>();
        slide.add(new HomeSlideBean("", ""));
        homeBannerModel = new HomeBannerModel(this, slide);
        getData();
    }
    
    private void getData () {
        // Requests every course type with select set to "0", in a single request with no paging.
        addSubscription(MyRequestHelper
                .getInstance()
                .baseUrl("https://app.example/")
                .clazz(CourseTypeListResponse.class)
                .interfac("https://app.example/course/getTypeList")
                .addParm("select", "0")
                .post(new OnRequestCallBack<CourseTypeListResponse>() {
                    @Override
                    public void onSuccess (int code, String msg, CourseTypeListResponse data) {
                        // The body is used without a code check. Each success appends rows to
                        // whatever the adapter already holds.
                        setData(data.data.getDataList());
                    }
                    
                    @Override
                    public void onError (int code, String msg) {
                        // On failure only a message is shown, and the list stays empty.
                        showTip(msg);
                    }
                })
        );
    }
    
    /**
     * Adds one item for each course type, in server order. The type is passed both as the title
     * and as an extra.
     */
    private void setData (List<CourseTypeListBean> data) {
        for (CourseTypeListBean type : data) {
            adapter.addData(new SchoolItemModel(this, type.getIcon(), "", type.getType(), type.getDescribe(), type.getId(), type.getType(), CourseActivity.class));
        }
    }
    
    private void getBannerImage () {
        addSubscription(MyRequestHelper
                .getInstance()
                .interfac("https://app.example/home/getPics")
                .clazz(HomeBannerResponse.class)
                .addParm("place", 1)
                .post(new OnRequestCallBack<HomeBannerResponse>() {
                    @Override
                    public void onSuccess (int code, String msg, HomeBannerResponse data) {
                        mBinding.srl.setRefreshing(false);
                        // Only a non-empty picture list replaces the banner, and the new view goes
                        // to header index 0.
                        if (data.data != null && data.data.size() > 0) {
                            adapter.removeHeaderView(homeBannerModel.getView());
                            homeBannerModel = new HomeBannerModel(SchoolActivity.this, getSlideBean(data.data));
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
     * Builds slides from id, picture, src and srcId only, keeping server order.
     */
    private List getSlideBean (List<HomeBannerResponse> data) {
        int size = (data != null ? data.size() : 0);
        ArrayList<HomeSlideBean> resutl = new ArrayList<>();
        for (HomeBannerResponse datum : data) {
            resutl.add(new HomeSlideBean(datum.getId(), datum.getPicture(), datum.getSrc(), datum.getSrcId()));
        }
        return resutl;
    }
}
