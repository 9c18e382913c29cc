package com.pelsavia.beiduoduob.network;

import com.pelsavia.beiduoduob.utils.ToastUtil;

/**
 * What ProgressSubscriber reports to a screen. onNext gets an answer with code 0 and must be
 * written; onError gets a network failure's message and shows it; onAbnormal gets an answer with
 * an unexpected code, whose msg ProgressSubscriber already shows, and does nothing more.
 * Screens override onError or onAbnormal (calling super) to add their own handling.
 */
public abstract class SubscriberOnNextListener<T> {

    public abstract void onNext(T t);

    public void onError(String message) {
        ToastUtil.show(message);
    }

    public void onAbnormal(T t) {
    }
}
