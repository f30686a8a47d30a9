package com.dorrador.health.bean.response;

import com.zenvavia.common.network.ApiResponse;
import java.util.List;

/**
 * The course types of the school screen.
 */
public class CourseTypeListResponse extends ApiResponse<CourseTypeListResponse> {
    private List<CourseTypeListBean> dataList;

    public List<CourseTypeListBean> getDataList() {
        return dataList;
    }
}
