/*
 * Parses the list of moments material types; the envelope's data is another instance whose
 * dataList holds the MomentsTypeBean entries.
 */
package com.dorrador.health.bean.response;

import com.zenvavia.common.network.ApiResponse;
import com.dorrador.health.bean.model.MomentsTypeBean;
import java.util.List;

/**
 * The moments material types.
 */
public class MomentsMeterialTypeResponse extends ApiResponse<MomentsMeterialTypeResponse> {
    private List<MomentsTypeBean> dataList;

    public List<MomentsTypeBean> getDataList() {
        return dataList;
    }
}
