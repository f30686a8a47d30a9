/*
 * Supplies the header map for ServiceCreator. It reads the saved "tokenid" from SharedPreferences,
 * wraps it in a JSON object and sends that JSON text as the single "rqs-header" value.
 */
package com.dorrador.health.http;

import com.zenvavia.common.network.ServiceCreator;
import com.dorrador.health.component.ComponentHolder;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MyServiceCreator extends ServiceCreator {

    private static MyServiceCreator mInstance;

    private MyServiceCreator() {
    }

    public static synchronized MyServiceCreator getInstance() {
        return new MyServiceCreator();
    }

    @Override
    protected Map<String, String> provideHeader() {
        Map<String, Object> header = new HashMap<>();
        // The value is read each time provideHeader runs. If no token has been saved, it falls
        // back to "", so the header becomes {"tokenid":""}.
        String token = ComponentHolder.getAppComponent().getSp().getSharedPreferences().getString("tokenid", "");
        header.put("tokenid", token);
        return new HashMap<String, String>() {
            {
                put("rqs-header", new JSONObject(header).toString());
            }
        };
    }
}
