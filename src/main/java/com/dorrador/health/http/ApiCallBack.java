/*
 * Callback receiving either a wrapped ApiResponse on success or an error message.
 */
package com.dorrador.health.http;

import com.zenvavia.common.network.ApiResponse;

@Deprecated
public interface ApiCallBack<T> {
  void onSuccess(ApiResponse<T> ret);
  void onError(String msg);
}
