/*
 * Paged API response listing team agencies, with the page index returned by the server.
 */
package com.dorrador.health.bean.response;

import com.zenvavia.common.network.ApiResponse;
import com.dorrador.health.bean.model.TeamAgency;

import java.util.List;

public class AgencyResponse extends ApiResponse<AgencyResponse> {

    public int pageIndex;
    public List<TeamAgency> dataList;

}
