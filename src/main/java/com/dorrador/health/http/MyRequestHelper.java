/*
 * Plugs MyServiceCreator into the library's RequestHelper, so requests made through this helper
 * use this app's header map. Each getInstance call returns a new helper rather than a shared one.
 */
package com.dorrador.health.http;

import com.zenvavia.common.network.ApiResponse;
import com.zenvavia.common.network.RequestHelper;
import com.zenvavia.common.network.ServiceCreator;

public class MyRequestHelper<T extends ApiResponse> extends RequestHelper<T> {

    private MyRequestHelper() {
    }

    public static synchronized MyRequestHelper getInstance() {
        return new MyRequestHelper<>();
    }

    @Override
    protected ServiceCreator provideServiceCreator() {
        return MyServiceCreator.getInstance();
    }
}
