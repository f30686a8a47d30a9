/*
 * Builds one HTTP request step by step and runs it through ServiceCreator's API service as an
 * RxJava Observable. Callers chain baseUrl, interfac, clazz and addParm, then call get or post.
 * get hands the key-value map to the service, while post sends the JSON object built from the same
 * parameters or, once a list has been added, the JSON array. The raw response string is parsed
 * into the class given to clazz: from XML when it starts with an XML declaration, otherwise from
 * JSON. Parsing runs before observeOn, so subscribers receive results on the Android main thread.
 */
package com.zenvavia.common.network;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RequestHelper<T extends ApiResponse> {

    private String TAG = this.getClass().getSimpleName();
    private String mInterface = null;
    private Class<T> mClazz = null;


    /**
     * Once set by the list overload of addParm, post sends the array and ignores the object body.
     */
    private boolean isPostJsonArray = false;
    /**
     * Every addParm(key, value) call writes both to this map, which get uses, and to the JSON
     * object, which post uses, so the two stay in step.
     */
    private HashMap<String, Object> mParms = new HashMap<>();
    private JsonObject parmBodyObject = new JsonObject();
    private JsonArray parmBodyArray = new JsonArray();
    private OnRequestCallBack<T> mOnRequestCallBack;
    private String mBaseUrl;

    protected RequestHelper() {
        mClazz = null;
        mInterface = null;
    }

    /**
     * Each call returns a new helper, so requests built from separate calls don't share parameters
     * or callbacks.
     */
    public static synchronized RequestHelper getInstance() {
        return new RequestHelper();
    }

    public RequestHelper baseUrl(@NonNull String baseUrl) {
        mBaseUrl = baseUrl;
        return this;
    }

    public RequestHelper interfac(@NonNull String interfac) {
        mInterface = interfac;
        return this;
    }

    public RequestHelper clazz(@NonNull Class<T> clazz) {
        mClazz = clazz;
        return this;
    }

    public RequestHelper addParm(String key, Object value) {
        // Empty or null keys are rejected at once.
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("RequestHelper addParm(String key, Object value)：key cannot be null!");
        }
        if (mParms == null) {
            mParms = new HashMap<>();
        }
        if (parmBodyObject == null) {
            parmBodyObject = new JsonObject();
        }
        putParm(key, value);
        return this;
    }

    public RequestHelper addParm(List value) {
        isPostJsonArray = true;
        // Converts the list to a JSON tree and appends its elements, so repeated list calls build
        // one combined array.
        parmBodyArray.addAll(new Gson().toJsonTree(value, value.getClass()).getAsJsonArray());
        return this;
    }

    private void putParm(String key, Object value) {
        // A null value is sent as a single space instead of being left out.
        if (value == null) {
            mParms.put(key, " ");
            parmBodyObject.addProperty(key, " ");
        } else {
            mParms.put(key, value);
            // Numbers, booleans and strings become JSON primitives; anything else is converted by
            // Gson into a nested element, so a Map, for example, becomes a JSON object.
            if (value instanceof Number) {
                parmBodyObject.addProperty(key, (Number) value);
            } else if (value instanceof Boolean) {
                parmBodyObject.addProperty(key, (Boolean) value);
            } else if (value instanceof String) {
                parmBodyObject.addProperty(key, String.valueOf(value));
            } else {
                parmBodyObject.add(key, new Gson().toJsonTree(value, value.getClass()));
            }
        }
    }

    private String getUrl() {
        // An interface string containing "http" is treated as a complete URL and the base is
        // ignored. Otherwise the interface is appended to the base, so a base B with "user/info"
        // gives B + "user/info". A null interface appends nothing.
        if (!TextUtils.isEmpty(mInterface) && mInterface.contains("http")) {
            return "" + mInterface;
        } else {
            return mBaseUrl + (mInterface == null ? "" : mInterface);
        }
    }

    public Observable<T> get() {
        return provideServiceCreator()
                .getApiService()
                .get(getUrl(), mParms)
                .map(s -> {
                    printParm();
                    return s;
                })
                .map(this::parseResponseString)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<T> post() {
        return provideServiceCreator()
                .getApiService()
                .post(getUrl(), isPostJsonArray ? parmBodyArray : parmBodyObject)
                .map(s -> {
                    printParm();
                    return s;
                })
                .map(this::parseResponseString)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Stores the callback and subscribes with a DefaultHttpSubscriber built on it; the returned
     * Subscription lets the caller cancel the request.
     */
    public Subscription get(OnRequestCallBack<T> callBack) {
        mOnRequestCallBack = callBack;
        return get().subscribe(new DefaultHttpSubscriber(mOnRequestCallBack));
    }

    public Subscription post(OnRequestCallBack<T> callBack) {
        mOnRequestCallBack = callBack;
        return post().subscribe(new DefaultHttpSubscriber(mOnRequestCallBack));
    }

    @SuppressWarnings("unchecked")
    private T parseResponseString(String stringObservable) {
        T data;
        // Only a body that starts with an XML declaration takes the XML path; every other body,
        // including an empty one, goes to Gson.
        if (!TextUtils.isEmpty(stringObservable) && stringObservable.startsWith("<?xml")) {
            // 解析xml数据
            Serializer serializer = new Persister();
            try {
                // Passing false turns off Simple XML's strict mode, so elements without a matching
                // field are skipped instead of causing a failure.
                data = serializer.read(mClazz, new ByteArrayInputStream(stringObservable.getBytes()), false);
                if (data == null) {
                    throw new IllegalStateException("Could not deserialize body as " + mClazz);
                }
                // An XML body carries no status code of its own here, so a successful parse is
                // marked with 200.
                data.code = 200;
            } catch (RuntimeException | IOException e) {
                e.printStackTrace();
                return null;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } else {
            data = new Gson().fromJson(stringObservable, mClazz);
        }
        return data;
    }

    private void printParm() {
    }

    /**
     * Protected so a subclass can supply a different ServiceCreator for both get and post.
     */
    protected ServiceCreator provideServiceCreator() {
        return ServiceCreator.getInstance();
    }

}
