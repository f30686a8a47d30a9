/*
 * Declares Retrofit endpoints that each return an RxJava Observable of the response body as a
 * String; callers give either a full URL or a method path resolved against the base URL, with a
 * JSON body, form fields or query parameters.
 */
package com.zenvavia.common.api;

import com.google.gson.JsonElement;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

/**
 * 全部使用RxJava
 */
public interface Api {
    /**
     * JSON请求体
     */
    @POST
    Observable<String> post(@Url String url, @Body JsonElement element);

    /**
     * 表单
     */
    @FormUrlEncoded
    @POST
    Observable<String> post(@Url String url, @FieldMap Map<String, Object> params);

    @GET()
    Observable<String> get(@Url String url, @QueryMap Map<String, Object> params);

    /**
     * 表单
     */
    @FormUrlEncoded
    @POST("{method}")
    Observable<String> request(@Path("method") String method, @FieldMap Map<String, Object> params);

}
