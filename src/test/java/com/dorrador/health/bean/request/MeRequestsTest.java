package com.dorrador.health.bean.request;

import com.dorrador.health.AppHost;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dorrador.health.bean.response.OriginWeightBean;
import com.dorrador.health.bean.response.RankListResponse;
import com.dorrador.health.bean.response.ScoreListResponse;
import com.dorrador.health.bean.response.UserBean;
import com.dorrador.health.http.Api;
import com.dorrador.health.http.HttpUtil;
import com.dorrador.health.util.UserUtils;
import com.zenvavia.common.network.ApiResponse;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The request and response beans of the profile, target, password and points screens carry the
 * keys the server reads and sends (sent through the app's Retrofit Api as the screens send them).
 */
@RunWith(RobolectricTestRunner.class)
public class MeRequestsTest {
    private Api api;

    @Before
    public void start() {
        AppHost.backend();
        api = HttpUtil.getApi();
    }


    private Map<?, ?> info() {
        return (Map<?, ?>) AppHost.call("user/info", "Id", UserUtils.getUserId()).data;
    }

    @Test
    public void profileAndTargetsAreStored() {
        UserBean user = AppHost.login("13800000041", "123456");
        UpdateUserInfoRequest profile = new UpdateUserInfoRequest();
        profile.setId(user.getId());
        profile.setSelect(2);
        profile.setHeight(172);
        profile.setSex(0);
        profile.setBirthday("1990-05-06");
        profile.setNickName("小林");
        profile.setPic("http://img/a.png");
        profile.originalWeight = new OriginWeightBean();
        profile.originalWeight.weight = "66.5";
        assertEquals(200, api.updateUnfo(profile).toBlocking().first().code);

        UpdateTargetWeighRequest weight = new UpdateTargetWeighRequest();
        weight.setId(user.getId());
        weight.setSelect(0);
        weight.setTargetWeight(58);
        assertEquals(200, api.updateTargetWeigh(weight).toBlocking().first().code);

        UpdateTargetStepRequest steps = new UpdateTargetStepRequest();
        steps.setId(user.getId());
        steps.setSelect(1);
        steps.setTargetStepNum(12000);
        assertEquals(200, api.updateTargetStep(steps).toBlocking().first().code);

        Map<?, ?> info = info();
        assertEquals("172", info.get("height"));
        assertEquals("0", info.get("sex"));
        assertEquals("1990-05-06", info.get("birthday"));
        assertEquals("小林", info.get("nickName"));
        assertEquals("http://img/a.png", info.get("pic"));
        assertEquals(66.5, ((Number) info.get("originalWeight")).doubleValue(), 0);
        assertEquals("58", info.get("targetWeight"));
        assertEquals("12000", info.get("targetStepNum"));
    }

    @Test
    public void passwordChangeChecksTheOldPassword() {
        AppHost.login("13800000042", "123456");
        SetPwdRequest wrong = new SetPwdRequest();
        wrong.setAccount("13800000042");
        wrong.setOldPassWord("654321");
        wrong.setPassWord("abcdef");
        wrong.setToken(UserUtils.getToken());
        ApiResponse<String> refused = api.setpwd(wrong).toBlocking().first();
        assertEquals(20220, refused.code);
        assertFalse(refused.success);

        SetPwdRequest right = new SetPwdRequest();
        right.setAccount("13800000042");
        right.setOldPassWord("123456");
        right.setPassWord("abcdef");
        right.setToken(UserUtils.getToken());
        assertEquals(200, api.setpwd(right).toBlocking().first().code);
        assertTrue(AppHost.call("user/login", "account", "13800000042", "passWord", "abcdef").success);
    }

    @Test
    public void pointsAndRankingPages() {
        AppHost.login("13800000043", "123456");
        AppHost.call("record/addStep", "stepNum", 9000, "distance", "6");

        ScoreListRequest scores = new ScoreListRequest();
        scores.setPageindex(1);
        scores.setPagesize(10);
        scores.setType(1);
        ScoreListResponse page = api.scorelist(scores).toBlocking().first().data;
        assertEquals(1, page.getTotalPages());
        assertEquals("步数达标", page.getDataList().get(0).getTitle());
        assertEquals(10, page.getDataList().get(0).getIntegral());
        assertFalse(page.getDataList().get(0).getDate().isEmpty());
        assertEquals(10, api.integralcount().toBlocking().first().data.getIntegralSum());

        RankRequest rank = new RankRequest();
        rank.setPageindex(1);
        rank.setPagesize(30);
        RankListResponse ranking = api.ranklist(rank).toBlocking().first().data;
        assertTrue(ranking.getTotalPages() >= 1);
        assertEquals(1, ranking.getDataList().get(0).getRanking());
        assertTrue(ranking.getDataList().get(0).getIntegral() >= 10);
    }
}
