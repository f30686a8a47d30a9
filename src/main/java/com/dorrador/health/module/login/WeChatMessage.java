/*
 * A holder for a user's WeChat profile with a getter and setter per field. No getter or setter
 * checks or converts a value. To go into an Intent as a Serializable extra, every value it holds
 * must serialize, so the list stored in privilege must be a serializable List implementation.
 */
package com.dorrador.health.module.login;

import java.io.Serializable;
import java.util.List;

/**
 * WeChat profile from the authorization, sent to wechat/login and wechat/bind and passed to
 * WeChatBindActivity as a Serializable extra.
 */
public class WeChatMessage implements Serializable {
    private String openid;
    private String unionid;
    private String headimgurl;
    private String language;
    private String nickname;
    /**
     * sex is kept as the int received; nothing here maps it to a label.
     */
    private int sex;
    private String country;
    private String province;
    private String city;
    /**
     * May be null. The setter stores the caller's list itself, so later changes to that list show
     * through getPrivilege and go into the serialized extra.
     */
    private List<String> privilege;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public List<String> getPrivilege() {
        return privilege;
    }

    public void setPrivilege(List<String> privilege) {
        this.privilege = privilege;
    }
}
