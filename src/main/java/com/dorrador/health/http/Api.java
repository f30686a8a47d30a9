/*
 * Declares Retrofit service calls for the scale backend, and each returns an RxJava 1 Observable
 * that issues its HTTP request when subscribed. Two generic methods take their URL from the
 * caller. Every other method names an absolute https URL, which Retrofit uses as given instead of
 * resolving it against the client's base URL. Typed methods send their request bean as the JSON
 * body, except integralcount and logout, which send no body. Each typed method decodes the reply
 * into the common-network ApiResponse wrapper around the stated payload type.
 */
package com.dorrador.health.http;

import com.google.gson.JsonObject;
import com.zenvavia.common.network.ApiResponse;
import com.dorrador.health.bean.model.BodyMessageModel;
import com.dorrador.health.bean.request.ActiverRecordRequest;
import com.dorrador.health.bean.request.AddStepRequest;
import com.dorrador.health.bean.request.BindBleDeviceRequest;
import com.dorrador.health.bean.request.BindDeviceRequest;
import com.dorrador.health.bean.request.BindingEquipmentRequest;
import com.dorrador.health.bean.request.ChangemblRequest;
import com.dorrador.health.bean.request.CleanWeightRequest;
import com.dorrador.health.bean.request.DelBodyMsgHistoryRequest;
import com.dorrador.health.bean.request.DelWifiUserRequest;
import com.dorrador.health.bean.request.FindPwdRequest;
import com.dorrador.health.bean.request.GetBodyHistoryRequest;
import com.dorrador.health.bean.request.InfoRequest;
import com.dorrador.health.bean.request.LoginRequest;
import com.dorrador.health.bean.request.PinRequest;
import com.dorrador.health.bean.request.RankRequest;
import com.dorrador.health.bean.request.RegRequest;
import com.dorrador.health.bean.request.ScoreListRequest;
import com.dorrador.health.bean.request.SetPhoneRequest;
import com.dorrador.health.bean.request.SetPwdRequest;
import com.dorrador.health.bean.request.ShareStyleThreeRequest;
import com.dorrador.health.bean.request.UnBindingEquipmentRequest;
import com.dorrador.health.bean.request.UpdateTargetStepRequest;
import com.dorrador.health.bean.request.UpdateTargetWeighRequest;
import com.dorrador.health.bean.request.UpdateUserInfoRequest;
import com.dorrador.health.bean.request.UpdateWeightUnitRequest;
import com.dorrador.health.bean.request.UploadBleDeviceDataRequest;
import com.dorrador.health.bean.request.WifiDeviceUserListRequest;
import com.dorrador.health.bean.response.ActiverRecordBean;
import com.dorrador.health.bean.response.BodyMessageHistoryResponse;
import com.dorrador.health.bean.response.BodyMessageHistorySubBean;
import com.dorrador.health.bean.response.RankListResponse;
import com.dorrador.health.bean.response.ScoreIntegralcountBean;
import com.dorrador.health.bean.response.ScoreListResponse;
import com.dorrador.health.bean.response.UserBean;
import com.dorrador.health.bean.response.WeekRecordBean;
import com.dorrador.health.bean.response.WifiDeviceUser;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

@Deprecated
public interface Api {
    /**
     * GET请求
     * @param url 参数
     * @param map 参数
     * @return 结果
     */
    @GET
    Observable<String> get(@Url String url, @QueryMap Map<String, Object> map);

    /**
     * POST请求
     * @param url 参数
     * @param o 参数
     * @return 结果
     */
    @POST
    Observable<String> post(@Url String url, @Body JsonObject o);


    //获取scoreList
    @POST("https://api.scale.example/task/list")
    Observable<ApiResponse<ScoreListResponse>> scorelist(@Body ScoreListRequest request);

    //获取ranklist
    @POST("https://api.scale.example/count/ranklist")
    Observable<ApiResponse<RankListResponse>> ranklist(@Body RankRequest request);

    //获取activerecord
    @POST("https://api.scale.example/count/activerecord")
    Observable<ApiResponse<List<ActiverRecordBean>>> activerecord(@Body ActiverRecordRequest request);

    //    获取活跃度积分
    @Headers({"Content-Type:application/json"})
    @POST("https://api.scale.example/task/integralcount")
    Observable<ApiResponse<ScoreIntegralcountBean>> integralcount();

    //    绑定、解绑设备
    @POST("https://api.scale.example/user/update")
    Observable<ApiResponse<String>>bindEquipment(@Body BindingEquipmentRequest request);

    //    清理体重数据
    @POST("https://api.scale.example/user/update")
    Observable<ApiResponse<String>>cleanWeight(@Body CleanWeightRequest request);
    //    更换邮箱
    @POST("https://api.scale.example/user/changembl")
    Observable<ApiResponse<String>>changembl(@Body ChangemblRequest request);
    //    设置用户密码
    @POST("https://api.scale.example/user/setpwd")
    Observable<ApiResponse<String>>setpwd(@Body SetPwdRequest request);

    //    找回用户密码
    @POST("https://api.scale.example/user/setpwd")
    Observable<ApiResponse<String>>findPwd(@Body FindPwdRequest request);
    //修改绑定手机号
    @POST("https://api.scale.example/user/phone")
    Observable<ApiResponse<String >>setPhone(@Body SetPhoneRequest request);

    //解绑设备
    @POST("https://api.scale.example/user/unbund")
    Observable<ApiResponse<String>> unBindEquipment(@Body UnBindingEquipmentRequest request);

    //    重量单位
    @POST("https://api.scale.example/user/update")
    Observable<ApiResponse<String>>updateWeightUnit(@Body UpdateWeightUnitRequest request);
    //    用户信息上传
    @POST("https://api.scale.example/user/update")
    Observable<ApiResponse<String>>updateUnfo(@Body UpdateUserInfoRequest request);
    //    更新目标体重
    @POST("https://api.scale.example/user/update")
    Observable<ApiResponse<String>>updateTargetWeigh(@Body UpdateTargetWeighRequest request);

    //    更新目标步数
    @POST("https://api.scale.example/user/update")
    Observable<ApiResponse<String>>updateTargetStep(@Body UpdateTargetStepRequest request);
    //    绑定设备
    @POST("https://api.scale.example/user/bind")
    Observable<ApiResponse<String>> bindDevice(@Body BindDeviceRequest request);
    //获取wifi设备用户列表
    @POST("https://api.scale.example/device/getBindUsers")
    Observable<ApiResponse<WifiDeviceUser>> getWifiDeviceUserList(@Body WifiDeviceUserListRequest request);

    //删除绑定设备用户
    @POST("https://api.scale.example/device/unbind")
    Observable<ApiResponse<WifiDeviceUser>> delWifiDeviceUser(@Body DelWifiUserRequest request);
//获取用户信息
    @POST("https://api.scale.example/user/info")
    Observable<ApiResponse<UserBean >> info(@Body InfoRequest request);
//    登录
    @POST("https://api.scale.example/user/login")
    Observable<ApiResponse<UserBean >> login(@Body LoginRequest request);

//    退出登录
    @POST("https://api.scale.example/user/logout")
    Observable<ApiResponse<String>> logout();
//获取邮箱验证码
    @POST("https://api.scale.example/user/pin")
    Observable<ApiResponse<String>> pin(@Body PinRequest request);
//    用户注册
    @POST("https://api.scale.example/user/reg")
    Observable<ApiResponse<String>> reg(@Body RegRequest request);

//    用户上传蓝牙设备
    @POST("https://api.scale.example/user/addbht")
    Observable<ApiResponse<String>> bindBleDevice(@Body BindBleDeviceRequest request);
//用户解绑蓝牙设备
@POST("https://api.scale.example/user/delbht")
Observable<ApiResponse<String>> unbindBleDevice(@Body UploadBleDeviceDataRequest request);
//    上传蓝牙设备数据
    @POST("https://api.scale.example/device/bluetooth")
    Observable<ApiResponse<String>> uploadBleDeviceData(@Body UploadBleDeviceDataRequest request);

    /**
     * addStep posts an AddStepRequest to record/addStep and expects only a String payload.
     * getBodyHistory and getBodyHistory1 take the same GetBodyHistoryRequest but call record/list
     * and record/historyRecord and decode different payload types. getWeekRecord sends a
     * DelWifiUserRequest as its body. delBodyMsgHistory expects the reply's data to be a second
     * ApiResponse envelope holding a String.
     */
    @POST("https://api.scale.example/record/addStep")
    Observable<ApiResponse<String>> addStep(@Body AddStepRequest request);
//    获取历史纪录
    @POST("https://api.scale.example/record/list")
    Observable<ApiResponse<BodyMessageHistorySubBean>> getBodyHistory(@Body GetBodyHistoryRequest requestl);
    //    获取历史纪录
    @POST("https://api.scale.example/record/historyRecord")
    Observable<ApiResponse<BodyMessageHistoryResponse>> getBodyHistory1(@Body GetBodyHistoryRequest requestl);
    //    获取周记录
    @POST("https://api.scale.example/record/getWeekRecord")
    Observable<ApiResponse<WeekRecordBean>> getWeekRecord(@Body DelWifiUserRequest request);
    //    删除历史纪录
    @POST("https://api.scale.example/record/del")
    Observable<ApiResponse<ApiResponse<String >>>delBodyMsgHistory(@Body DelBodyMsgHistoryRequest request);
    //    分享
    @POST("https://api.scale.example/record/share")
    Observable<ApiResponse<BodyMessageModel>> getShareData(@Body ShareStyleThreeRequest request);
}
