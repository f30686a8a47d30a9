package com.dorrador.health.app;

import android.app.Application;

import com.calrovia.ble.LsBleManager;
import com.dorrador.health.BuildConfig;
import com.dorrador.health.component.AppModule;
import com.dorrador.health.component.ComponentHolder;
import com.dorrador.health.component.DaggerAppComponent;
import com.dorrador.health.db.DbModule;
import com.dorrador.health.http.HttpModule;
import com.dorrador.health.http.HttpUrls;
import com.zenvavia.common.utils.SPUtil;
import com.zenvavia.common.utils.ToastUtil;

/**
 * Start-up work of the app, run once from HealthApplication.onCreate.
 */
class Initialization {
    private final Application mApp;

    Initialization(Application app) {
        mApp = app;
    }

    void init() {
        App.init(mApp);
        // The object graph: HTTP (Retrofit Api), preferences (Sp) and the local database.
        HttpModule httpModule = new HttpModule(HttpUrls.BaseUrl, BuildConfig.DEBUG);
        DbModule dbModule = new DbModule(mApp);
        ComponentHolder.setAppComponent(DaggerAppComponent.builder()
                .appModule(new AppModule(mApp))
                .httpModule(httpModule)
                .dbModule(dbModule)
                .build());
        // The older base classes read their own graph; it shares the modules and the preferences.
        com.quavovex.component.ComponentHolder.setAppComponent(com.quavovex.component.DaggerAppComponent.builder()
                .appModule(new com.quavovex.component.AppModule(mApp))
                .httpModule(httpModule)
                .dbModule(dbModule)
                .build());
        SPUtil.init(mApp);
        ToastUtil.init(mApp);
        initServices();
    }

    /**
     * SDKs that want the application at start are initialised here (the stand-ins of the
     * analytics, share, upgrade and utility libraries need no init).
     */
    private void initServices() {
        LsBleManager.getInstance().initialize(mApp);
    }
}
