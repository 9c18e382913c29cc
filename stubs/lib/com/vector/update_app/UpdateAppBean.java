// Stand-in for the update_app library (com.vector.update_app): what the server says about the newest version.
package com.vector.update_app;

public class UpdateAppBean {

    String update;
    String newVersion;
    String apkFileUrl;
    String updateLog;
    boolean constraint;
    boolean onlyWifi;

    /** "Yes" when the server has a newer version. */
    public UpdateAppBean setUpdate(String update) {
        this.update = update;
        return this;
    }

    public UpdateAppBean setNewVersion(String newVersion) {
        this.newVersion = newVersion;
        return this;
    }

    public UpdateAppBean setApkFileUrl(String apkFileUrl) {
        this.apkFileUrl = apkFileUrl;
        return this;
    }

    public UpdateAppBean setUpdateLog(String updateLog) {
        this.updateLog = updateLog;
        return this;
    }

    /** A forced update: the dialog cannot be put off. */
    public UpdateAppBean setConstraint(boolean constraint) {
        this.constraint = constraint;
        return this;
    }

    public UpdateAppBean setOnlyWifi(boolean onlyWifi) {
        this.onlyWifi = onlyWifi;
        return this;
    }

    boolean isUpdate() {
        return "Yes".equals(update);
    }
}
