/*
 * Row model for a commission record in item_commission, which turns the raw type, amount and time
 * into display text and a colour.
 */
package com.dorrador.health.bean.model;

import android.view.View;

import com.dorrador.health.R;
import com.dorrador.health.app.App;
import com.dorrador.health.util.DateUtil;
import com.dorrador.health.widgets.recyclerview.BaseBindModel;

public class CommissonItemModel implements BaseBindModel {
    private long createTime;

    public String getDes() {
        return typeDoc;
    }

    private String uid;
    private int level;
    private String typeDoc;
    private int type;
    private String nickName;
    private String phone;
    private double rebate;

    @Override
    public int getLayoutID() {
        return R.layout.item_commission;
    }

    @Override
    public void onDo(View v) {

    }

    public String getFormatDate() {
        return DateUtil.getFormatDate(createTime, DateUtil.formatYMD2);
    }

    public int getType() {
        return type;
    }

    /**
     * Types 0, 3 and 4 get a plus sign, and 1, 2 and any other type get a minus. Example: type 3
     * with rebate 12.5 gives a plus followed by the order_price pattern applied to 12.5.
     */
    public String getFormatMoney() {
        String sign = "";
        switch (getType()) {
            case 0:
            case 3:
            case 4:
                sign = "+";
                break;
            case 1:
            case 2:
                sign = "-";
                break;
            default:
                sign = "-";
                break;
        }

        // The sign goes in front of the order_price string and the result is used as the format
        // pattern, so that resource must hold one specifier that accepts a double.
        return String.format(sign + App.getInstance().getResources().getString(R.string.order_price), rebate);
    }

    /**
     * Uses the same grouping as getFormatMoney: 0xFFFF5252 for types 0, 3 and 4 and 0xFF757575
     * otherwise, both fully opaque ARGB values.
     */
    public int getMoneyColor() {
        int color = 0;
        switch (getType()) {
            case 0:
            case 3:
            case 4:
                color = 0xFFFF5252;
                break;
            case 1:
            case 2:
                color = 0xFF757575;
                break;
            default:
                color = 0xFF757575;
                break;
        }

        return color;
    }
}
