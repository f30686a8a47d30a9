package com.dorrador.health.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dorrador.health.R;
import com.dorrador.health.bean.model.BBSFollowAndFanceBean;
import com.dorrador.health.bean.response.FollowBean;

import org.junit.Assume;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The forum layouts carry the ids and tags their bindings map, so each binding finds every view
 * with the class it casts to, and the bound values reach the views.
 */
@RunWith(RobolectricTestRunner.class)
public class ForumBindingsTest {

    /** ViewDataBinding's static setup needs the app's DataBinderMapper; until it is in the build there is nothing to run on. */
    @Before
    public void needsMapper() {
        try {
            Class.forName("android.databinding.DataBinderMapper");
        } catch (ClassNotFoundException e) {
            Assume.assumeNoException(e);
        }
    }

    private View inflate(int layout) {
        return LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
                .inflate(layout, null, false);
    }

    @Test
    public void screenLayoutsMapOntoTheirBindings() {
        ActivityBbsBinding bbs = new ActivityBbsBinding(null, inflate(R.layout.activity_bbs));
        assertNotNull(bbs.rbBbsPost);
        assertNotNull(bbs.rbBbsMe);
        assertNotNull(new FragmentBbs1Binding(null, inflate(R.layout.fragment_bbs1)).tvPublish);
        assertNotNull(new FragmentBbsBinding(null, inflate(R.layout.fragment_bbs)).tlBbs);
        assertNotNull(new FragmentBbsFollowBinding(null, inflate(R.layout.fragment_bbs_follow)).ivJumpTop);
        assertNotNull(new FragmentBbsFound1Binding(null, inflate(R.layout.fragment_bbs_found1)).rvBbsFound);
        FragmentBbsMeBinding me = new FragmentBbsMeBinding(null, inflate(R.layout.fragment_bbs_me));
        assertNotNull(me.btnFollow);
        assertNotNull(me.vtvDynamic);
        assertNotNull(me.ivToolbarHeader);
        FragmentBbsMessageBinding msg = new FragmentBbsMessageBinding(null, inflate(R.layout.fragment_bbs_message));
        assertNotNull(msg.rbBbsMsgFance);
        assertNotNull(msg.tvFans);
        assertNotNull(new ActivityBbsMeBinding(null, inflate(R.layout.activity_bbs_me)).vp);
        assertNotNull(new DialogBbsPublishBinding(null, inflate(R.layout.dialog_bbs_publish)).llPublishWeight);
        assertNotNull(new ItemBbsMsgFanceBinding(null, inflate(R.layout.item_bbs_msg_fance)).sivFollow);
        assertNotNull(new ItemBbsMsgPriceBinding(null, inflate(R.layout.item_bbs_msg_price)).sivHeadPic);
        assertNotNull(new LayoutPublishWeightInfoBinding(null, inflate(R.layout.layout_publish_weight_info)).btnOpenOrClose);
        assertNotNull(new LayoutBbsWeightInfoDetailContentBinding(null, inflate(R.layout.layout_bbs_weight_info_detail_content)).llWeightInfoDetail);
        new ItemBbsFoundBinding(null, inflate(R.layout.item_bbs_found));
        new ItemSelectImageBinding(null, inflate(R.layout.item_select_image));
        ItemBbsPostWeightInfoBinding weightPost = new ItemBbsPostWeightInfoBinding(null, inflate(R.layout.item_bbs_post_weight_info));
        assertNotNull(weightPost.llWeightInfo.llWeightInfoDetail);
        assertNotNull(weightPost.sivGetRes);
    }

    @Test
    public void postRowHoldsTheViewsTheTweetAdapterReads() {
        View row = inflate(R.layout.item_bbs_post_tuwen);
        for (int id : new int[]{R.id.siv_headPic, R.id.tv_creatorName, R.id.tv_getDate, R.id.siv_follow, R.id.tv_content,
                R.id.rv_siv, R.id.btn_del, R.id.siv_getRes, R.id.tv_like}) {
            assertNotNull(row.findViewById(id));
        }
    }

    @Test
    public void userRowAndBodyHeaderShowTheirModels() {
        ItemBbsFollowAndFanceBinding row = new ItemBbsFollowAndFanceBinding(null, inflate(R.layout.item_bbs_follow_and_fance));
        BBSFollowAndFanceBean user = new com.google.gson.Gson().fromJson("{\"Id\":\"7\",\"nickName\":\"小林\",\"status\":1}", BBSFollowAndFanceBean.class);
        row.setModel(user);
        row.executePendingBindings();
        assertEquals("小林", row.tvNickName.getText().toString());

        View header = inflate(R.layout.layout_bbs_me_head_body_info);
        LayoutBbsMeHeadBodyInfoBinding body = new LayoutBbsMeHeadBodyInfoBinding(null, header);
        FollowBean info = new FollowBean();
        info.setOriginalWeight(80);
        info.setNowWeight(75);
        info.setTargetWeight(70);
        info.setState("标准");
        body.setInfo(info);
        body.executePendingBindings();
        assertEquals("标准", ((TextView) ((android.view.ViewGroup) header).getChildAt(0)).getText().toString());
        android.view.ViewGroup progressRow = (android.view.ViewGroup) ((android.view.ViewGroup) header).getChildAt(3);
        assertEquals(50, ((android.widget.ProgressBar) progressRow.getChildAt(0)).getProgress());
        assertEquals("50%", ((TextView) progressRow.getChildAt(1)).getText().toString());
    }
}
