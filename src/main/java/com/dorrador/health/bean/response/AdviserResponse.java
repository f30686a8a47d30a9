/*
 * Serializable API response with an adviser's name, service number, weight-loss and shaping totals
 * as text, an avatar url, an adviser flag string and an invite code.
 */
package com.dorrador.health.bean.response;

import com.zenvavia.common.network.ApiResponse;

import java.io.Serializable;

public class AdviserResponse extends ApiResponse<AdviserResponse> implements Serializable {
    public String adviserName;//业务员姓名
    public String serviceNumber;//服务号
    public String totalUnweight;//已减重
    public String totalUnfit;//塑形
    public String headUrl;//头像

    public String isAdviser;
    public String invitedCode;
}
