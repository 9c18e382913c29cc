// Stand-in for the update_app library (com.vector.update_app): a small working replacement of the members
// this app calls. It asks the server through the app's HttpManager, lets the callback parse the answer and,
// when there is a newer version, offers it in a plain AlertDialog whose "升级" opens the APK's URL.
package com.vector.update_app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.widget.Toast;

import com.vector.update_app.listener.ExceptionHandler;
import com.vector.update_app.listener.IUpdateDialogFragmentListener;

import java.util.HashMap;
import java.util.Map;

public class UpdateAppManager {

    private final Builder builder;
    private UpdateAppBean bean;

    private UpdateAppManager(Builder builder) {
        this.builder = builder;
    }

    /** Asks the server; the answer goes to the callback's parseJson, then to hasNewApp or noNewApp. */
    public void checkNewApp(final UpdateCallback callback) {
        callback.onBefore();
        HttpManager.Callback answer = new HttpManager.Callback() {
            @Override
            public void onResponse(final String result) {
                builder.activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onAfter();
                        try {
                            UpdateAppBean parsed = callback.parseJson(result);
                            if (parsed != null && parsed.isUpdate()) {
                                parsed.onlyWifi |= builder.onlyWifi;
                                bean = parsed;
                                callback.hasNewApp(parsed, UpdateAppManager.this);
                            } else {
                                callback.noNewApp("没有新版本");
                            }
                        } catch (Exception e) {
                            report(e);
                            callback.noNewApp(e.getMessage());
                        }
                    }
                });
            }

            @Override
            public void onError(final String error) {
                builder.activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onAfter();
                        callback.noNewApp(error);
                    }
                });
            }
        };
        Map<String, String> params = builder.params == null ? new HashMap<String, String>() : builder.params;
        builder.httpManager.asyncPost(builder.updateUrl, params, answer);
    }

    /** Offers the version found by checkNewApp. */
    public void showDialogFragment() {
        if (bean == null || builder.activity.isFinishing()) {
            return;
        }
        AlertDialog.Builder dialog = new AlertDialog.Builder(builder.activity)
                .setTitle("是否升级到" + bean.newVersion + "版本？")
                .setMessage(bean.updateLog)
                .setCancelable(!bean.constraint)
                .setPositiveButton("升级", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        download();
                    }
                });
        if (!bean.constraint) {
            dialog.setNegativeButton("暂不升级", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    if (builder.dialogListener != null) {
                        builder.dialogListener.onUpdateNotifyDialogCancel(bean);
                    }
                }
            });
        }
        AlertDialog shown = dialog.show();
        shown.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(builder.themeColor);
    }

    private void download() {
        if (bean.onlyWifi && !onWifi()) {
            Toast.makeText(builder.activity, "当前不是WiFi网络，请在WiFi下更新", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // The library downloads the APK itself through the app's HttpManager and then installs
            // it. This stub only passes apkFileUrl to whatever app handles ACTION_VIEW, and its
            // HttpManager has no download call.
            builder.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(bean.apkFileUrl)));
        } catch (Exception e) {
            report(e);
        }
    }

    private boolean onWifi() {
        ConnectivityManager cm = (ConnectivityManager) builder.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private void report(Exception e) {
        if (builder.exceptionHandler != null) {
            builder.exceptionHandler.onException(e);
        }
    }

    public static class Builder {
        private Activity activity;
        private HttpManager httpManager;
        private String updateUrl;
        private ExceptionHandler exceptionHandler;
        private Map<String, String> params;
        private int themeColor;
        private boolean onlyWifi;
        private IUpdateDialogFragmentListener dialogListener;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setHttpManager(HttpManager httpManager) {
            this.httpManager = httpManager;
            return this;
        }

        public Builder setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder handleException(ExceptionHandler exceptionHandler) {
            this.exceptionHandler = exceptionHandler;
            return this;
        }

        /** The app always posts; the check asks by POST alone. */
        public Builder setPost(boolean post) {
            return this;
        }

        public Builder setParams(Map<String, String> params) {
            this.params = params;
            return this;
        }

        /** Colour of the dialog's "升级" button. */
        public Builder setThemeColor(int themeColor) {
            this.themeColor = themeColor;
            return this;
        }

        /** Download the new version over Wi-Fi only. */
        public Builder setOnlyWifi() {
            this.onlyWifi = true;
            return this;
        }

        public Builder setUpdateDialogFragmentListener(IUpdateDialogFragmentListener listener) {
            this.dialogListener = listener;
            return this;
        }

        public UpdateAppManager build() {
            return new UpdateAppManager(this);
        }
    }
}
