/*
 * API response with the adviser name, avatar url, invite code and an adviser flag kept as a
 * string.
 */
package com.dorrador.health.bean.response;

import com.zenvavia.common.network.ApiResponse;

public class IsAdviserResponse extends ApiResponse<IsAdviserResponse> {
    public String adviserName;
    public String headUrl;
    public String invitedCode;
    public String isAdviser;
}
