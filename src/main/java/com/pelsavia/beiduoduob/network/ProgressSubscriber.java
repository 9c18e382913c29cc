/*
 * Observer that turns one request's events into on-screen feedback. It can show a ProgressHUD when
 * subscribed, sorts BaseBean responses by code into listener calls, toasts or a forced return to
 * login, and maps network exceptions to short messages. It closes the dialog and drops its context
 * on the first onNext, onError or onComplete, so each instance serves one request.
 */
package com.pelsavia.beiduoduob.network;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.pelsavia.beiduoduob.activity.LoginActivity;
import com.pelsavia.beiduoduob.base.App;
import com.pelsavia.beiduoduob.globle.UserConstant;
import com.pelsavia.beiduoduob.globle.dialog.ProgressHUD;
import com.pelsavia.beiduoduob.model.BaseBean;
import com.pelsavia.beiduoduob.model.bean.OcrDistinguishBean;
import com.pelsavia.beiduoduob.utils.LogUtil;
import com.pelsavia.beiduoduob.utils.SPUtils;
import com.pelsavia.beiduoduob.utils.Stringutil;
import com.pelsavia.beiduoduob.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public class ProgressSubscriber<T> implements Observer<T>, DialogInterface.OnCancelListener {
    private SubscriberOnNextListener<T> mListener;
    private ProgressHUD mProgressHUD;
    private Context mContext;
    private boolean mIsProgress;
    private String message;

    /**
     * Without a context, no dialog can be shown and the 401 branch cannot start LoginActivity.
     */
    public ProgressSubscriber(SubscriberOnNextListener<T> listener) {
        this.mListener = listener;
        mIsProgress = false;
    }

    public ProgressSubscriber(SubscriberOnNextListener<T> listener, Context context) {
        this.mListener = listener;
        this.mContext = context;
        mIsProgress = false;
    }

    public ProgressSubscriber(SubscriberOnNextListener<T> listener, Context context, boolean isProgress) {
        this.mListener = listener;
        this.mContext = context;
        mIsProgress = isProgress;
    }
    /**
     * A non-empty message replaces the default dialog text.
     */
    public ProgressSubscriber(SubscriberOnNextListener<T> listener, Context context, boolean isProgress, String message) {
        this.mListener = listener;
        mIsProgress = isProgress;
        this.mContext = context;
        this.message = message;
    }

    private void showProgressDialog() {

        mProgressHUD = ProgressHUD.show(mContext, "加载中", false, this);
    }

    private void showProgressDialog(String message) {

        mProgressHUD = ProgressHUD.show(mContext, message, false, this);
    }

    /**
     * Nulls mContext before dismissing the dialog, so later events on this instance have no
     * context. A repeat call finds mProgressHUD already null. System.gc only requests a
     * collection.
     */
    private void dismissProgressDialog() {
        mContext = null;
        if (mProgressHUD != null) {
            mProgressHUD.dismiss();
            mProgressHUD = null;
        }
        System.gc();
    }

    @Override
    public void onError(Throwable e) {
        // Only these three exception types get their own text. Any other error is logged and
        // reported as a data error.
        if (e instanceof SocketTimeoutException) {
            //请求超时
            if (mListener != null)
                mListener.onError("请求超时");
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            //网络中断
            if (mListener != null)
                mListener.onError("网络中断，请检查您的网络状态");
        } else {
            //其它错误
            e.printStackTrace();
            LogUtil.e("ProgressSubscriber", "error:" + e.getMessage());
            if (mListener != null)
                mListener.onError("请求数据异常");
            // Rethrowing inside its own try only prints the stack trace a second time; the error
            // never leaves this method.
            try {
                throw e;
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }

        dismissProgressDialog();

    }


    @Override
    public void onComplete() {

        dismissProgressDialog();
    }

    @Override
    public void onSubscribe(Disposable d) {
        try{

            // Any exception from showing the dialog is printed, and the request still goes ahead.
            if (mIsProgress) {
                if (message != null && !message.equals("")) {
                    showProgressDialog(message);
                } else {
                    showProgressDialog();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onNext(T t) {
        try{

            // Values that are not a BaseBean are passed to no one; only the dialog is closed.
            if (t instanceof BaseBean) {
                BaseBean bean = (BaseBean) t;
                // Only code 0 reaches mListener.onNext; codes 400, 1 and 401 end without any
                // listener call. For example, code 403 with msg "x" calls onAbnormal and then
                // toasts "x", while code 403 with an empty msg calls onAbnormal only.
                switch (bean.getCode()) {
                    case 0:
                        if (mListener != null) {
                            mListener.onNext(t);
                        }
                        break;
                    // Clears all preferences, including the token NetWorkUtil sends, then sets
                    // enter_splash back to true; saving before clearing would erase the flag.
                    case 401:  //登录已失效，跳转登录页
                        App.cleanActivities();
                        ToastUtil.show("登录已过期,请重新登录");
                        SPUtils.clearSharePreferences();
                        SPUtils.saveBoolean(UserConstant.enter_splash,true);
                        Intent intent = new Intent(mContext,LoginActivity.class);
                        mContext.startActivity(intent);
                        break;
                    case 400:
                        ToastUtil.show(bean.getMsg());
                        break;
                    case 1:

                        // Code 1 with OcrDistinguishBean data gets the ID-card text; code 1 with
                        // null data gets the generic one.
                        if (bean.getData() instanceof OcrDistinguishBean) {
                            ToastUtil.show("身份证识别失败 请重新上传");
                        } else {
                            ToastUtil.show("操作失败");
                        }
                        break;
                    default:

                        if (mListener != null) {
                            mListener.onAbnormal(t);
                        }

                        //返回错误提示
                        if (!Stringutil.isEmpty(bean.getMsg())) {
                            ToastUtil.show(bean.getMsg());
                        }

                }

            }


            dismissProgressDialog();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void onCancel(DialogInterface dialog) {

        // onComplete already dismisses the dialog, so the next line finds mProgressHUD null. The
        // listener gets no callback on cancel.
        onComplete();

        dismissProgressDialog();
    }


}
