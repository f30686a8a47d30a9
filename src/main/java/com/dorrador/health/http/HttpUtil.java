/*
 * Lazily builds one shared Retrofit proxy for the Api interface from the app component. It also
 * wraps any Api call so that the call runs on the RxJava IO scheduler and its result is handed to
 * an ApiCallBack on the Android main thread.
 */
package com.dorrador.health.http;

import com.zenvavia.common.network.ApiResponse;
import com.dorrador.health.component.ComponentHolder;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@Deprecated
public class HttpUtil {
    private static Api api = null;

    /**
     * Because the method is synchronized, the null check and create happen only once even if two
     * threads call it first at the same moment; every later call returns the cached proxy.
     */
    public static synchronized Api getApi() {
        if (api == null) {
            api = ComponentHolder.getAppComponent().getRetrofit().create(Api.class);
        }
        return api;
    }

    /**
     * The returned Subscription lets the caller unsubscribe. onNext passes the whole ApiResponse
     * through without looking at any status inside it, and errors reach the callback only as the
     * text of e.toString().
     */
    public static <T> Subscription request(Observable<ApiResponse<T>> observable, final ApiCallBack<T> callBack) {
        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ApiResponse<T>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // With a null callBack, results and errors are silently dropped.
                        if (callBack != null) {
                            callBack.onError(e.toString());
                        }
                    }

                    @Override
                    public void onNext(ApiResponse<T> data) {
                        if (callBack != null) {
                            callBack.onSuccess(data);
                        }
                    }
                });
    }
}
