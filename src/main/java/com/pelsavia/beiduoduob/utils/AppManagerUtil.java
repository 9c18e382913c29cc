/*
 * Reads this app's package name, version code and version name through the application context
 * held by App, looking the package info up again on each call.
 */
package com.pelsavia.beiduoduob.utils;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.pelsavia.beiduoduob.base.App;

/**
 * 本应用的包名和版本信息。
 */
public class AppManagerUtil {

    private static final AppManagerUtil INSTANCE = new AppManagerUtil();

    public static AppManagerUtil getInstance() {
        return INSTANCE;
    }

    public static String getPackageName() {
        return App.getContext().getPackageName();
    }

    private PackageInfo packageInfo() {
        try {
            return App.getContext().getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always installed, so a lookup failure is treated as an
            // impossible state instead of being returned to callers.
            throw new IllegalStateException(e);
        }
    }

    /** 本地版本号 versionCode */
    public int getLocalVersion() {
        return packageInfo().versionCode;
    }

    /** 本地版本名 versionName */
    public String getLocalVersionName() {
        return packageInfo().versionName;
    }
}
