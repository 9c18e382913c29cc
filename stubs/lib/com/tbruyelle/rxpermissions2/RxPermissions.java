// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2): a small working replacement of the members
// this app calls. On subscription it checks each permission with ContextCompat.checkSelfPermission and asks
// Android for the others through a headless fragment's requestPermissions; the answers come out in the
// order the names were given, once Android has answered.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Predicate;

/**
 * Each ask through AskFragment gets a new request code that maps to its waiting callback, and the
 * fragment is reused by tag. When Android answers, emit checks every name again with
 * checkSelfPermission instead of reading grantResults, and reports a rationale only for names that
 * were asked and are still denied. request folds the answers into one Boolean that is true only if
 * all were granted.
 */
public class RxPermissions {

    private static final String TAG = "RxPermissions";
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /** One Permission per name. */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<Permission>() {
            @Override
            public void subscribe(final ObservableEmitter<Permission> emitter) {
                final List<String> asked = new ArrayList<>();
                for (String p : permissions) {
                    if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                        asked.add(p);
                    }
                }
                if (asked.isEmpty()) {
                    emit(emitter, permissions, null);
                } else {
                    fragment().ask(asked.toArray(new String[0]), new Runnable() {
                        @Override
                        public void run() {
                            emit(emitter, permissions, asked);
                        }
                    });
                }
            }
        });
    }

    /** true when every permission is granted. */
    public Observable<Boolean> request(String... permissions) {
        return requestEach(permissions).all(new Predicate<Permission>() {
            @Override
            public boolean test(Permission p) {
                return p.granted;
            }
        }).toObservable();
    }

    private void emit(ObservableEmitter<Permission> emitter, String[] permissions, List<String> asked) {
        for (String p : permissions) {
            boolean granted = ContextCompat.checkSelfPermission(activity, p) == PackageManager.PERMISSION_GRANTED;
            boolean rationale = !granted && asked != null && asked.contains(p)
                    && activity.shouldShowRequestPermissionRationale(p);
            emitter.onNext(new Permission(p, granted, rationale));
        }
        emitter.onComplete();
    }

    private AskFragment fragment() {
        FragmentManager fm = activity.getSupportFragmentManager();
        AskFragment f = (AskFragment) fm.findFragmentByTag(TAG);
        if (f == null) {
            f = new AskFragment();
            fm.beginTransaction().add(f, TAG).commitNowAllowingStateLoss();
        }
        return f;
    }

    /** Headless fragment that asks Android and runs the waiting callback when it answers. */
    public static class AskFragment extends Fragment {
        private final SparseArray<Runnable> waiting = new SparseArray<>();
        private int next = 1;

        void ask(String[] permissions, Runnable done) {
            int code = next++;
            waiting.put(code, done);
            requestPermissions(permissions, code);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            Runnable done = waiting.get(requestCode);
            waiting.remove(requestCode);
            if (done != null) {
                done.run();
            }
        }
    }
}
