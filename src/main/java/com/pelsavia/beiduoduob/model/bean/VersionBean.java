package com.pelsavia.beiduoduob.model.bean;

/**
 * The newest app version (the update check's JSON). forceUpdate 1 forces the update.
 */
public class VersionBean {

    private int versionCode;
    private String versionName;
    private String url;
    private String updateLog;
    private int forceUpdate;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getUrl() {
        return url;
    }

    public String getUpdateLog() {
        return updateLog;
    }

    public int getForceUpdate() {
        return forceUpdate;
    }
}
