/*
 * Hosts a four-page ViewPager of ClientListFragment pages (indexes 0 to 3), four duration tabs
 * kept in step with it, and a header filled from cached user and adviser data. onCreate must call
 * initPage before initViewAndListener, because the pager is given mPageAdapter, which initPage
 * builds. Tab taps and page swipes both go through switchDuration. switchDuration recolours only
 * the previously highlighted tab and the new one, using durationLastIndex as the shared state.
 * onDestroy reports to PresenterAspect through a hand-built join point before the normal teardown
 * runs.
 */
package com.dorrador.health.module.coach.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.zenvavia.common.aspect.PresenterAspect;
import com.zenvavia.common.base.CommonActivity;
import com.dorrador.health.R;
import com.dorrador.health.bean.response.AdviserResponse;
import com.dorrador.health.bean.response.UserBean;
import com.dorrador.health.util.UserUtils;
import com.dorrador.health.widgets.image.SimpleImageView;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CustomeManagementActivity extends CommonActivity implements View.OnClickListener {

    // Join point describing onDestroy, handed to PresenterAspect
    private static final JoinPoint.StaticPart onDestroyJoinPoint = makeOnDestroyJoinPoint();

    private static JoinPoint.StaticPart makeOnDestroyJoinPoint() {
        Factory factory = new Factory("CustomeManagementActivity.java", CustomeManagementActivity.class);
        // Describes an execution of the void, no-argument onDestroy; the modifier string "4" is
        // the java.lang.reflect.Modifier bit for protected, which matches the override below.
        return factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onDestroy", "com.dorrador.health.module.coach.view.CustomeManagementActivity",
                        "", "", "", "void"), 139);
    }

    @Override
    public Dialog provideProgressDialog() {
        // No progress dialog is supplied, and this activity never calls showLoading itself.
        return null;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, CustomeManagementActivity.class);
        context.startActivity(intent);
    }

    CustomManagePageAdapter mPageAdapter;

    List<Fragment> mFraments = new ArrayList<>();
    ViewPager vp_manage;


    TextView tv_duration_1;
    TextView tv_duration_2;
    TextView tv_duration_3;
    TextView tv_duration_4;
    List<TextView> durationViews = new ArrayList<>();
    /**
     * Index of the tab currently drawn in black. It starts at 0 to match the pager's first page,
     * so an initial switchDuration(0) returns at once.
     */
    int durationLastIndex = 0;

    SimpleImageView iv_head;
    TextView tv_name;
    TextView tv_id;
    TextView tv_help_count;
    TextView tv_reduction_count;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_management);
        // Order matters: the adapter built in initPage is handed to the pager here, and initData
        // writes into views that are looked up here.
        initPage();
        initViewAndListener();
        initData();

    }

    private void initData() {
        UserBean userBean= UserUtils.getUserInfo();
        AdviserResponse adviserResponse= UserUtils.getAdviserResponse();
        // Both cached objects are used without null checks, so they must already be stored in
        // UserUtils before this screen opens.
        tv_help_count.setText(adviserResponse.serviceNumber);
        tv_reduction_count.setText(adviserResponse.totalUnweight);
        tv_name.setText(userBean.getNickName());
        tv_id.setText("我的教练码:" + adviserResponse.invitedCode);
        iv_head.setHeader(userBean.getPic());
    }

    private void initViewAndListener() {
        tv_duration_1 = findViewById(R.id.tv_duration_1);
        tv_duration_2 = findViewById(R.id.tv_duration_2);
        tv_duration_3 = findViewById(R.id.tv_duration_3);
        tv_duration_4 = findViewById(R.id.tv_duration_4);
        // The list order matches the page indexes, so switchDuration can index it with a page
        // position directly.
        durationViews.add(tv_duration_1);
        durationViews.add(tv_duration_2);
        durationViews.add(tv_duration_3);
        durationViews.add(tv_duration_4);
        tv_duration_1.setOnClickListener(this);
        tv_duration_2.setOnClickListener(this);
        tv_duration_3.setOnClickListener(this);
        tv_duration_4.setOnClickListener(this);

        vp_manage = findViewById(R.id.vp_management);
        vp_manage.setAdapter(mPageAdapter);
        vp_manage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipe path: the pager has already moved, so only the tab colours need updating.
                switchDuration(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        iv_head=findViewById(R.id.iv_head);
        tv_name=findViewById(R.id.tv_name);
        tv_id=findViewById(R.id.tv_id);
        tv_help_count=findViewById(R.id.tv_help_count);
        tv_reduction_count=findViewById(R.id.tv_reduction_count);
        // A limit of 7 is larger than the greatest distance between four pages (3), so every
        // ClientListFragment stays alive instead of being recreated on swipes.
        vp_manage.setOffscreenPageLimit(7);


    }

    private void initPage() {
        // Each argument equals its tab and page index, so tab n, page n and fragment n line up.
        mFraments.add(new ClientListFragment(0));
        mFraments.add(new ClientListFragment(1));
        mFraments.add(new ClientListFragment(2));
        mFraments.add(new ClientListFragment(3));
        mPageAdapter = new CustomManagePageAdapter(getSupportFragmentManager(), mFraments);
    }

    @Override
    protected void onDestroy() {
        try {
            // The activity is passed as both this and target, and the aspect runs before
            // super.onDestroy, so it still sees a live activity.
            JoinPoint point = Factory.makeJP(onDestroyJoinPoint, this, this);
            PresenterAspect.aspectOf().onDestoryTriggered(point);
            super.onDestroy();
        } catch (Throwable thrown) {
            // Sends any throwable on unchanged, including checked ones that onDestroy cannot
            // declare.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure the cast to T does nothing at run time, so the original exception
        // object is thrown as is.
        throw (T) thrown;
    }

    @Override
    public void onClick(View v) {
        // Each tab recolours first and then moves the pager. setCurrentItem fires onPageSelected,
        // which calls switchDuration again and returns early because the index already matches.
        switch (v.getId()) {
            case R.id.tv_duration_1:
                switchDuration(0);
                vp_manage.setCurrentItem(0);
                break;
            case R.id.tv_duration_2:
                switchDuration(1);
                vp_manage.setCurrentItem(1);
                break;
            case R.id.tv_duration_3:
                switchDuration(2);
                vp_manage.setCurrentItem(2);
                break;
            case R.id.tv_duration_4:
                switchDuration(3);
                vp_manage.setCurrentItem(3);
                break;
            default:
                break;
        }
    }


    public void switchDuration(int index) {
        // Example: last 0, index 2 recolours tab 1 grey and tab 3 black, then stores 2. A repeat
        // tap on tab 3 returns here.
        if (index == durationLastIndex)
            return;
        durationViews.get(durationLastIndex).setTextColor(ContextCompat.getColor(this, R.color.color_d3d3d3));
        durationViews.get(index).setTextColor(Color.BLACK);
        durationLastIndex = index;
    }
}
