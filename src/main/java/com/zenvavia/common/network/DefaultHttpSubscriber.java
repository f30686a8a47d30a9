package com.zenvavia.common.network;

import com.google.gson.JsonParseException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;

/**
 * Hands a parsed response to the callback: code 200 goes to onSuccess(code, message, body), any
 * other code to onError(code, message). A failure before that (network, HTTP status, unreadable
 * body) goes to onError with the ordinal of its RequestErrorType and a message to show.
 */
public class DefaultHttpSubscriber<T extends ApiResponse> extends WrapSubscriber<T> {
    private static final String[] MESSAGES = {"请求失败", "网络异常", "网络连接失败", "网络连接超时", "数据解析错误"};
    private final OnRequestCallBack<T> mCallBack;

    public DefaultHttpSubscriber(OnRequestCallBack<T> callBack) {
        mCallBack = callBack;
    }

    @Override
    public void onNext(T response) {
        if (mCallBack == null) {
            return;
        }
        if (response == null) {
            error(RequestErrorType.JSON_ERROR);
        } else if (response.code == 200) {
            mCallBack.onSuccess(response.code, response.message, response);
        } else {
            mCallBack.onError(response.code, response.message);
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        error(e instanceof JsonParseException ? RequestErrorType.JSON_ERROR
                : e instanceof SocketTimeoutException ? RequestErrorType.CONNECT_TIMEOUT
                : e instanceof ConnectException ? RequestErrorType.CONNECT_ERROR
                : e instanceof IOException || e instanceof HttpException ? RequestErrorType.BAD_NETWORK
                : RequestErrorType.UNKNOW_ERROR);
    }

    private void error(RequestErrorType type) {
        if (mCallBack != null) {
            mCallBack.onError(type.ordinal(), MESSAGES[type.ordinal()]);
        }
    }
}
