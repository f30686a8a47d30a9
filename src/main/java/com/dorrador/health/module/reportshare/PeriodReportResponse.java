/*
 * Carries one report entry's id, time and value, and its response payload is a list of these.
 */
package com.dorrador.health.module.reportshare;

import com.zenvavia.common.network.ApiResponse;

import java.util.List;

public class PeriodReportResponse extends ApiResponse<List<PeriodReportResponse>> {
    public String id;
    public String time;
    public String value;

}
