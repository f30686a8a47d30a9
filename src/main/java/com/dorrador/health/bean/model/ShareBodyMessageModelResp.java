/*
 * API response carrying the first and last body records and reports for sharing, plus fat change,
 * weight change and a day difference as text.
 */
package com.dorrador.health.bean.model;

import com.zenvavia.common.network.ApiResponse;

public class ShareBodyMessageModelResp extends ApiResponse<ShareBodyMessageModelResp> {
    public BodyMessageModel firstRecord;
    public BodyMessageModel firstReport;
    public BodyMessageModel lastReport;
    public BodyMessageModel lastRecord;
    public String changeFat;
    public String changeWeight;
    public String diffDay;
}
