/*
 * Application start-up: records the single instance for static access, then registers the WeChat
 * API client and starts ARouter.
 */
package com.renvenia.library.base;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class BaseApplication extends Application {
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";

    public static BaseApplication instance;
    public IWXAPI wxAPI;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that code using getInstance, such as NetworkUtils, finds it; before
        // onCreate it is null.
        instance = this;
        wxAPI = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        wxAPI.registerApp(WX_APP_ID);
        ARouter.init(this);
    }
}
