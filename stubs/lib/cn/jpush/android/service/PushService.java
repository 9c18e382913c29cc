// Stand-in for the JPush Android SDK (cn.jpush.android.service): its push service, which JPushReceiver
// starts. There is no push channel here, so it keeps running and does nothing else.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
