/*
 * Shows the launch screen: it requests runtime permissions, runs a five-second countdown on a
 * label, then routes to the guide, login or main screen. On older platforms checkPermission goes
 * straight to nextPage. Otherwise it waits for the coarse location result, possibly going through
 * a dialog. nextPage starts a once-per-second timer whose completion calls jumpPage. The timer
 * subscription lives in compositeDisposable, which the skip button and onDestroy dispose so the
 * countdown cannot navigate again. jumpPage finishes the activity so it leaves the back stack.
 */
package com.pelsavia.beiduoduob.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.base.BaseActivity;
import com.pelsavia.beiduoduob.globle.Constants;
import com.pelsavia.beiduoduob.globle.UserConstant;
import com.pelsavia.beiduoduob.utils.LogUtil;
import com.pelsavia.beiduoduob.utils.PhoneInfoUtil;
import com.pelsavia.beiduoduob.utils.SPUtils;
import com.pelsavia.beiduoduob.utils.Stringutil;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 启动页
 */
@SuppressLint("CheckResult")
public class SplashActivity extends BaseActivity {

    @BindView(R.id.down_s)
    TextView downS;
    /**
     * Latches to true on the first denied permission and is never reset, so any denial emitted up
     * to the coarse location result triggers the dialog.
     */
    private boolean hasPermissionRefuse = false;
    /**
     * Number of countdown ticks; with 5 the label shows 4, 3, 2, 1, 0, one second apart.
     */
    private Long count = 5L;
    private CompositeDisposable compositeDisposable;

    @Override
    protected int layoutRes() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initData() {
        // Created before checkPermission, so nextPage always has a container to add to.
        compositeDisposable = new CompositeDisposable();

        checkPermission();
    }

    /**
     * 检查权限
     */
    private void checkPermission() {
        // Below API level M permissions are granted at install, so no request is made and the
        // countdown starts at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            nextPage();
            return;
        }

        RxPermissions rxPermissions = new RxPermissions(this);
        // requestEach emits one Permission per requested name, so each result can be inspected on
        // its own.
        rxPermissions.requestEach(Constants.PERMISSION)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            LogUtil.d(permission.name + " is granted.");
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            LogUtil.d(permission.name + " is denied. More info should be provided.");
                            hasPermissionRefuse = true;
                        } else {
                            hasPermissionRefuse = true;
                            LogUtil.d(permission.name + " is denied.");
                        }

                        // Only the coarse location result decides whether to continue; other
                        // results just log and update hasPermissionRefuse.
                        if (permission.name.equals(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                            if (hasPermissionRefuse) {
                                new AlertDialog.Builder(SplashActivity.this)
                                        .setIcon(R.mipmap.jinggao)
                                        .setTitle("提示")
                                        .setMessage("拒绝权限,会使部分功能无法正常使用,需要进入应用设置中,打开相关权限,才能继续使用")
                                        .setPositiveButton("进入设置", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                String brand = Build.BRAND;//手机厂商
                                                // Compares the lowercased device brand against
                                                // several vendor names to pick a vendor-specific
                                                // permission screen, falling back to the standard
                                                // app details settings page.
                                                if (TextUtils.equals(brand.toLowerCase(), "redmi") || TextUtils.equals(brand.toLowerCase(), "xiaomi")) {
                                                    PhoneInfoUtil.gotoMiuiPermission(SplashActivity.this);
                                                } else if (TextUtils.equals(brand.toLowerCase(), "meizu")) {
                                                    PhoneInfoUtil.gotoMeizuPermission(SplashActivity.this);
                                                } else if (TextUtils.equals(brand.toLowerCase(), "huawei") || TextUtils.equals(brand.toLowerCase(), "honor")) {
                                                    PhoneInfoUtil.gotoHuaweiPermission(SplashActivity.this);
                                                } else {
                                                    startActivity(PhoneInfoUtil.getAppDetailSettingIntent(SplashActivity.this));
                                                }
                                            }
                                        })
                                        .setNegativeButton("进入首页", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();

                                                // Declining to open settings still enters the app
                                                // through the countdown.
                                                nextPage();
                                            }
                                        })
                                        .create().show();
                            } else {
                                nextPage();
                            }
                        }

                    }
                });
    }

    private void nextPage() {
        try {
            // intervalRange(0, count, 0, 1, SECONDS) emits 0 through count-1, one per second with
            // no initial delay, then completes; the label shows (count-1)-elapsed, so elapsed 0
            // shows 4 and elapsed 4 shows 0. Ticks arrive on RxJava's computation scheduler, so
            // they are moved to the main thread before touching the label.
            Disposable disposable = Flowable.intervalRange(0, count, 0, 1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(new Consumer<Long>() {
                        @Override
                        public void accept(Long elapsed) throws Exception {
                            try {
                                downS.setText(SplashActivity.this.getString(R.string.remainder_second, (count - 1) - elapsed + ""));
                            } catch (Exception e) {
                                e.printStackTrace();
                                // If the label cannot be updated, navigation happens at once
                                // instead of waiting for the timer.
                                jumpPage();
                            }
                        }
                    })
                    .doOnComplete(new Action() {
                        @Override
                        public void run() throws Exception {
                            jumpPage();
                        }
                    })
                    .subscribe();

            // Registered so that viewClick and onDestroy can cancel the countdown.
            compositeDisposable.add(disposable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jumpPage() {
        // When enter_splash is false the user goes to the guide; otherwise a blank stored token
        // goes to login and a non-blank one to the main screen.
        if (SPUtils.getBoolean(UserConstant.enter_splash)) {
            if (Stringutil.isBlank(SPUtils.getString(UserConstant.token))) {
                startActivity(new Intent(this, LoginActivity.class));
            } else {
                startActivity(new Intent(this, MainActivity.class));
            }
        } else {
            startActivity(new Intent(this, GuideActivity.class));
        }

        // Finishing removes the splash screen, so back navigation does not return to it.
        finish();
    }

    @OnClick(R.id.jump_page)
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.jump_page:
                // Cancelling first stops the timer, so its completion does not call jumpPage a
                // second time.
                compositeDisposable.dispose();

                jumpPage();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops pending ticks from touching the label or navigating after the activity is
        // destroyed.
        compositeDisposable.dispose();
    }
}
