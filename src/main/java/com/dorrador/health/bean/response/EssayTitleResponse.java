/*
 * Parses the article type tabs; the envelope's data is another instance whose dataList holds them.
 */
package com.dorrador.health.bean.response;

import com.zenvavia.common.network.ApiResponse;
import java.util.List;

/**
 * The article types.
 */
public class EssayTitleResponse extends ApiResponse<EssayTitleResponse> {
    private List<EssayTitleBean> dataList;

    public List<EssayTitleBean> getDataList() {
        return dataList;
    }
}
