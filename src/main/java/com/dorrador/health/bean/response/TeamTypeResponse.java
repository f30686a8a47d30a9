/*
 * Response whose list is a public field, read and written directly with no accessor, and null
 * until assigned.
 */
package com.dorrador.health.bean.response;

import com.zenvavia.common.network.ApiResponse;
import com.dorrador.health.bean.model.UpgradeTeamType;

import java.util.List;

/**
 * 我的团队 升级类型
 */

public class TeamTypeResponse extends ApiResponse<TeamTypeResponse> {

    public List<UpgradeTeamType> dataList;
}
