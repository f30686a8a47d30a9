/*
 * Describes one body indicator: its name, three bound strings, description texts and current
 * value. It computes a level label by comparing the current value with the three bounds.
 */
package com.dorrador.health.bean.response;

public class WeightDetailBean {
    private String name; //指标名字如：骨量
    private String less;//偏低区间如：1.3%～2.09%
    private String normal;//标准区间
    private String over;//偏高区间
    private String des; //描述
    private float currValue;
    /**
     * Set through setState, but getState recomputes its label and never returns this field.
     */
    private String state;
    private String des_detail;//详情
    public String subName;
    public boolean isHighValue = false;

    public float getCurrValue() {
        return currValue;
    }

    public void setCurrValue(float currValue) {
        this.currValue = currValue;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLess() {
        return less;
    }

    public void setLess(String less) {
        this.less = less;
    }

    public String getNormal() {
        return normal;
    }

    public void setNormal(String normal) {
        this.normal = normal;
    }

    public String getOver() {
        return over;
    }

    public void setOver(String over) {
        this.over = over;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getDes_detail() {
        return des_detail;
    }

    public void setDes_detail(String des_detail) {
        this.des_detail = des_detail;
    }

    /**
     * If any bound is null the result is "". Otherwise each bound has "%" removed and must parse
     * as a single float, or parseFloat throws. Example: bounds "10%", "20%", "30%" and currValue
     * 25 give "偏高", while exactly 10 gives "偏低".
     */
    public String getState() {
        String state = "";
        if (less == null || normal == null || over == null)
            return "";
        float low = Float.parseFloat(less.replace("%", ""));
        float normal = Float.parseFloat(this.normal.replace("%", ""));
        float high = Float.parseFloat(over.replace("%", ""));
        if (currValue > high) {
            state = "高";
        } else if (currValue > normal) {
            state = "偏高";
        } else if (currValue > low)
            state = "理想";
        else
            state = "偏低";
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Needs an array of at least six entries in the order name, less, normal, over, des,
     * des_detail, or it throws ArrayIndexOutOfBoundsException. currValue, state, subName and
     * isHighValue are left unchanged.
     */
    public void setData(String[] str) {
        name = str[0];
        less = str[1];
        normal = str[2];
        over = str[3];
        des = str[4];
        des_detail = str[5];
    }
}
