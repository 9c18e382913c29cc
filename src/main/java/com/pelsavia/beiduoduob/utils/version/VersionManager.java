/*
 * Checks a server for a newer app version and shows the update library's dialog when one exists.
 * The built UpdateAppManager posts the package name to a version endpoint, and parseJson turns the
 * reply into an UpdateAppBean by comparing version codes. showToast only controls the "no new
 * version" toast; errors are printed and swallowed.
 */
package com.pelsavia.beiduoduob.utils.version;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pelsavia.beiduoduob.model.bean.VersionBean;
import com.pelsavia.beiduoduob.utils.AppManagerUtil;
import com.pelsavia.beiduoduob.utils.ToastUtil;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;
import com.vector.update_app.listener.ExceptionHandler;
import com.vector.update_app.listener.IUpdateDialogFragmentListener;

import java.util.HashMap;
import java.util.Map;

public class VersionManager {

    /**
     * 检测更新
     * boolean showToast : true 会提示未发现新版本
     */
    public static void checkUpdate(Activity activity, boolean showToast) {


        // 版本检查
        Map<String, String> params = new HashMap<>();
        // The package name is the only request parameter and tells the server which app is asking.
        params.put("appFlag", AppManagerUtil.getPackageName());
        new UpdateAppManager
                .Builder()
                .setActivity(activity)
                .setHttpManager(new OkGoUpdateHttpUtil())
                //必填
                .setUpdateUrl(System.getProperty("server.url", "https://app-server.example/") + "/consumer/version/getVersionInfo")
                .handleException(new ExceptionHandler() {

                    @Override
                    public void onException(Exception e) {
                        // Failures inside the update manager are only printed, so the caller gets
                        // no signal.
                        e.printStackTrace();
                    }
                })
                .setPost(true)
                .setParams(params)
                .setThemeColor(0xFFFFAC5D)
                //wifi下更新
                .setOnlyWifi()
                .setUpdateDialogFragmentListener(new IUpdateDialogFragmentListener() {

                    @Override
                    public void onUpdateNotifyDialogCancel(UpdateAppBean updateApp) {

                    }
                })
                .build()
                .checkNewApp(new UpdateCallback() {
                    /**
                     * 解析json,自定义协议
                     *
                     * @param json 服务器返回的json
                     * @return UpdateAppBean
                     */
                    @Override
                    protected UpdateAppBean parseJson(String json) {
                        // Returns null when the body parses to null or the JSON is malformed,
                        // meaning no usable update information.
                        UpdateAppBean updateAppBean;
                        try {
                            updateAppBean = new UpdateAppBean();
                            VersionBean version = new Gson().fromJson(json, VersionBean.class);
                            if (version == null) {
                                if (showToast) {
                                    // A body that parses to null, such as an empty reply, counts
                                    // as no new version.
                                    ToastUtil.show("未发现新版本");
                                }
                                return null;
                            }
                            String isUpdate = "No";
                            int remoteVersionCode = version.getVersionCode();
                            // Only a strictly greater remote code marks an update: remote 12
                            // against local 11 gives Yes, while 11 against 11 stays No.
                            if (remoteVersionCode > AppManagerUtil.getInstance().getLocalVersion()) {
                                isUpdate = "Yes";
                            } else {
                                if (showToast) {
                                    ToastUtil.show("未发现新版本");
                                }
                            }

                            // The bean is filled and returned even when the flag is No, so name,
                            // URL and log still reach the update manager.
                            updateAppBean
                                    //（必填）是否更新Yes,No
                                    .setUpdate(isUpdate)
                                    //（必填）新版本号，
                                    .setNewVersion(version.getVersionName())
                                    //（必填）下载地址
                                    .setApkFileUrl(version.getUrl())
                                    //（必填）更新日志
                                    .setUpdateLog(version.getUpdateLog())
                                    //是否强制更新，可以不设置 1 代表强制更新   0 不强制更新
                                    .setConstraint(version.getForceUpdate() == 1)
                                    //设置只要wifi下更新
                                    .setOnlyWifi(true);

                            return updateAppBean;
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                        return null;
                    }


                    /**
                     * 有新版本
                     *
                     * @param updateApp        新版本信息
                     * @param updateAppManager app更新管理器
                     */
                    @Override
                    protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
                        // Opens the update dialog built from the bean parseJson returned.
                        updateAppManager.showDialogFragment();
                    }

                    /**
                     * 网络请求之前
                     */
                    @Override
                    public void onBefore() {

                    }

                    /**
                     * 网路请求之后
                     */
                    @Override
                    public void onAfter() {

                    }

                    /**
                     * 没有新版本
                     */
                    @Override
                    public void noNewApp(String error) {

                    }
                });
    }
}
