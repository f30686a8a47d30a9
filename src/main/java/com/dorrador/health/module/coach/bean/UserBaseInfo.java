/*
 * Profile of one user: nickname, contact, body measurements, weight goals, location and adviser
 * link. Every field is a string, so callers must parse numbers such as body_high or start_weight
 * themselves. It extends ApiResponse with itself as the type argument, so it is its own response
 * payload.
 */
package com.dorrador.health.module.coach.bean;

import com.zenvavia.common.network.ApiResponse;

public class UserBaseInfo extends ApiResponse<UserBaseInfo> {
    /**
     * 昵称
     * **/
    public String nickname;
    /**
     * 手机号
     * **/
    public String mobile;
    /**
     * 身高
     * **/
    public String body_high;
    /**
     * 名称
     * **/
    public String scale_name;
    /**
     * 备注
     * **/
    public String scale_descr;
    /**
     * 职业
     * **/
    public String vocation;
    /**
     * 初始体重
     * **/
    public String start_weight;
    /**
     * 目标体重
     * **/
    public String desc_weight;
    /**
     * 健康体重
     * **/
    public String healthWeight;
    /**
     * 首次体重
     * **/
    public String first_weight;
    /**
     * 总消耗
     * **/
    public String total_out_calory;
    /**
     * The timestamps are raw strings; this class applies no format.
     */
    public String update_time;
    public String create_time;
    public String old_token;
    /**
     * 生日
     * **/
    public String birthday;
    public String customer_class;
    public String notename;
    public String old_user_id;
    /**
     * 头像
     * **/
    public String head_img;
    /**
     * 城市
     * **/
    public String city;
    /**
     * user_id and id are separate fields, so code reading this bean must use the one its request
     * expects.
     */
    public String user_id;
    public String is_shield;
    /**
     * 省
     * **/
    public String province;
    public String id;
    /**
     * 性别
     * **/
    public String sex;
    public String descr;
    public String invited_code;
    /**
     * 顾问
     * **/
    public String adviser;
    /**
     * 更新标准
     * **/
    public String needtoupdate;
}
