/*
 * Holds one profile update, with plain getters and setters. select starts at 0, so it must be set
 * to 2 for this kind of update. The int fields hold 0 when never set, while the string fields and
 * originalWeight stay null.
 */
package com.dorrador.health.bean.request;

import com.dorrador.health.bean.response.OriginWeightBean;

/**
 * Profile update sent to user/update with select 2. originalWeight, when set, is sent as the
 * chosen weight record.
 */
public class UpdateUserInfoRequest {

    private String Id;
    private int select;
    /**
     * Height is an int, so only whole units can be sent.
     */
    private int height;
    /**
     * Sex is a plain int code. No values are checked here.
     */
    private int sex;
    /**
     * Birthday is free text; any date format is the caller's choice.
     */
    private String birthday;
    private String pic;
    private String nickName;
    /**
     * originalWeight is public and has no getter or setter, so callers assign it directly. It
     * stays null when no weight record is chosen.
     */
    public OriginWeightBean originalWeight;

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
