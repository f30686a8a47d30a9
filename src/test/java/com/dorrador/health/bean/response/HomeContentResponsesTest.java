package com.dorrador.health.bean.response;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import org.junit.Test;

/**
 * The home, course, article and material responses read the server's JSON keys.
 */
public class HomeContentResponsesTest {
    private final Gson gson = new Gson();

    @Test
    public void bannerListKeepsServerOrderAndLinkFields() {
        HomeBannerResponse r = gson.fromJson("{\"code\":200,\"data\":[{\"id\":\"1\",\"picture\":\"p1\",\"src\":0,\"srcId\":\"a1\",\"url\":\"\",\"title\":\"t1\"},"
                + "{\"id\":\"2\",\"picture\":\"p2\",\"src\":2,\"srcId\":\"a2\",\"url\":\"u2\",\"title\":\"t2\"}]}", HomeBannerResponse.class);
        assertEquals(2, r.data.size());
        HomeBannerResponse second = r.data.get(1);
        assertEquals("2", second.getId());
        assertEquals("p2", second.getPicture());
        assertEquals(2, second.getSrc());
        assertEquals("a2", second.getSrcId());
        assertEquals("u2", second.getUrl());
        assertEquals("t2", second.getTitle());
    }

    @Test
    public void pagedListsCarryTheirCounters() {
        CourseContentResponse courses = gson.fromJson("{\"code\":200,\"data\":{\"pageIndex\":2,\"totalPages\":3,\"dataList\":[{\"id\":\"c9\"}]}}", CourseContentResponse.class);
        assertEquals(2, courses.data.getPageIndex());
        assertEquals(3, courses.data.getTotalPages());
        assertEquals("c9", courses.data.getDataList().get(0).getId());

        EssayContentResponse essays = gson.fromJson("{\"code\":200,\"data\":{\"pageIndex\":1,\"totalPages\":1,\"dataList\":[]}}", EssayContentResponse.class);
        assertEquals(1, essays.data.getTotalPages());
        assertEquals(0, essays.data.getDataList().size());

        MomentsMeterialListResponse materials = gson.fromJson("{\"code\":200,\"data\":{\"pageIndex\":4,\"totalPages\":5,\"dataList\":[{\"Id\":\"mm1\"}]}}", MomentsMeterialListResponse.class);
        assertEquals(4, materials.data.pageIndex);
        assertEquals("mm1", materials.data.getDataList().get(0).getId());
    }

    @Test
    public void typeListsAndDetailReadTheirKeys() {
        CourseTypeListResponse types = gson.fromJson("{\"data\":{\"dataList\":[{\"id\":\"1\",\"type\":\"减脂课程\",\"icon\":\"i\",\"describe\":\"d\"}]}}", CourseTypeListResponse.class);
        CourseTypeListBean type = types.data.getDataList().get(0);
        assertEquals("减脂课程", type.getType());
        assertEquals("i", type.getIcon());
        assertEquals("d", type.getDescribe());

        CourseTitleResponse tabs = gson.fromJson("{\"data\":{\"dataList\":[{\"id\":\"11\",\"courseType\":\"入门\"}]}}", CourseTitleResponse.class);
        assertEquals("入门", tabs.data.getDataList().get(0).getCourseType());

        EssayTitleResponse essayTabs = gson.fromJson("{\"data\":{\"dataList\":[{\"id\":\"1\",\"type\":\"减脂知识\"}]}}", EssayTitleResponse.class);
        assertEquals("减脂知识", essayTabs.data.getDataList().get(0).getType());

        MomentsMeterialTypeResponse materialTypes = gson.fromJson("{\"data\":{\"dataList\":[{\"Id\":\"m1\",\"type\":\"减脂日常\"}]}}", MomentsMeterialTypeResponse.class);
        assertEquals("m1", materialTypes.data.getDataList().get(0).getId());
        assertEquals("减脂日常", materialTypes.data.getDataList().get(0).getName());

        EssayDetailResponse detail = gson.fromJson("{\"data\":{\"id\":\"a1\",\"title\":\"T\",\"content\":\"<p>x</p>\"}}", EssayDetailResponse.class);
        assertEquals("T", detail.data.getTitle());
        assertEquals("<p>x</p>", detail.data.getContent());
    }
}
