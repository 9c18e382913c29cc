package com.pelsavia.beiduoduob.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: holds the static context used by the utils, the open activities (registered
 * by BaseActivity) and the WeChat API used for payment and sharing.
 */
public class App extends Application {

    /**
     * WeChat open-platform app id the API registers under. Payment requests carry the id the
     * server sends.
     */
    private static final String WX_APP_ID = "wx0000000000000000";

    private static Context context;
    private static IWXAPI wxApi;
    private static final List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        wxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        wxApi.registerApp(WX_APP_ID);
    }

    public static Context getContext() {
        return context;
    }

    public static IWXAPI getWXApi() {
        return wxApi;
    }

    static void addActivity(Activity activity) {
        activities.add(activity);
    }

    static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every open activity, e.g. on logout or when the token is rejected.
     */
    public static void cleanActivities() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
