/*
 * Parses the tabs of one course type; the envelope's data is another instance whose dataList holds
 * them.
 */
package com.dorrador.health.bean.response;

import com.zenvavia.common.network.ApiResponse;
import java.util.List;

/**
 * The tabs of one course type.
 */
public class CourseTitleResponse extends ApiResponse<CourseTitleResponse> {
    private List<CourseTitleBean> dataList;

    public List<CourseTitleBean> getDataList() {
        return dataList;
    }
}
