// Stand-in for RxBus (com.blankj.rxbus): a small working replacement of the members this app calls.
// Subscribers register a callback under a tag; post delivers the event on the main thread to every callback
// of that tag whose event type matches; unregister drops all of a subscriber's callbacks.
package com.blankj.rxbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class RxBus {

    private static final RxBus DEFAULT = new RxBus();

    private final List<Object[]> entries = new ArrayList<>(); // {subscriber, tag, callback}
    private final Handler main = new Handler(Looper.getMainLooper());

    public static RxBus getDefault() {
        return DEFAULT;
    }

    public synchronized <T> void subscribe(Object subscriber, String tag, Callback<T> callback) {
        entries.add(new Object[]{subscriber, tag, callback});
    }

    public synchronized void unregister(Object subscriber) {
        for (int i = entries.size() - 1; i >= 0; i--) {
            if (entries.get(i)[0] == subscriber) {
                entries.remove(i);
            }
        }
    }

    public void post(final Object event, final String tag) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    post(event, tag);
                }
            });
            return;
        }
        List<Object[]> now;
        synchronized (this) {
            now = new ArrayList<>(entries);
        }
        for (Object[] e : now) {
            Callback cb = (Callback) e[2];
            if (tag.equals(e[1]) && cb.eventType().isInstance(event)) {
                cb.onEvent(event);
            }
        }
    }

    public abstract static class Callback<T> {
        public abstract void onEvent(T t);

        /** The T the subclass names (Object when it names none). */
        Class<?> eventType() {
            Type type = getClass().getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (arg instanceof Class) {
                    return (Class<?>) arg;
                }
            }
            return Object.class;
        }
    }
}
