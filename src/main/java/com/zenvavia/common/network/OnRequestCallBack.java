/*
 * Callbacks a request reports to: success with a message and data, or an error text.
 */
package com.zenvavia.common.network;

public interface OnRequestCallBack<T> {
    void onSuccess(int requestType, String msg, T data);

    void onError(int requestType, String errorInfo);
}
