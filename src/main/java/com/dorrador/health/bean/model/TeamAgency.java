/*
 * Agency row bound through item_team_agency that prefixes the phone and superior name with Chinese
 * labels for display.
 */
package com.dorrador.health.bean.model;

import com.dorrador.health.R;

/**
 * 团队代理商
 */
public class TeamAgency extends Agency{
    @Override
    public int getLayoutID() {
        return R.layout.item_team_agency;
    }

    public String getFormatPhone() {
        return "手机号：" + getPhone();
    }

    public String getFormatSuperIorName() {
        return "上级名称：" + getSuperIorName();
    }
}
