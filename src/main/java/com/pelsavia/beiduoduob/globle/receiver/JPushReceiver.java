/*
 * Handles push-SDK broadcasts. Each intent first requests a start of PushService, then its action
 * and extras are logged, and the action picks one branch. Only custom messages do further work,
 * through processCustomMessage, which posts a notification when the content type is pay_success;
 * the other actions are only logged. printBundle renders the extras for the log, reading two known
 * keys with typed getters and expanding the JSON extra key by key.
 */
package com.pelsavia.beiduoduob.globle.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import cn.jpush.android.service.PushService;

import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.utils.LogUtil;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 极光推送广播接收器,能接收推送消息、通知打开等
 */
public class JPushReceiver extends BroadcastReceiver {
    private static final String TAG = "JIGUANG-Example";

    @Override
    public void onReceive(Context context, Intent intent) {
        // This sits outside the try, so the start is requested for every broadcast whatever its
        // action, and a failure here is not caught by the catch below.
        context.startService( new Intent( context, PushService.class ) );
        // If the intent carries no extras, printBundle throws a NullPointerException before any
        // branch runs; the empty catch drops it and the broadcast is ignored.
        try {
            Bundle bundle = intent.getExtras();
            LogUtil.d( TAG, "[JPushReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle( bundle ) );
            if ("cn.jpush.android.intent.REGISTRATION".equals( intent.getAction() )) {//登录获取RegisterID
                String regId = bundle.getString( "cn.jpush.android.REGISTRATION_ID" );
                LogUtil.d( TAG, "[JPushReceiver] 接收Registration Id : " + regId );
            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals( intent.getAction() )) {//自定义消息
                LogUtil.d( TAG, "[JPushReceiver] 接收到推送下来的自定义消息: " + bundle.getString( "cn.jpush.android.MESSAGE" ) );
                processCustomMessage( context, bundle );

            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals( intent.getAction() )) {//在通知栏收到通知
                LogUtil.d( TAG, "[JPushReceiver] 接收到推送下来的通知" );
                // getInt yields 0 when the key is absent, so a logged ID of 0 can mean no ID was
                // sent.
                int notificationId = bundle.getInt( "cn.jpush.android.NOTIFICATION_ID" );
                LogUtil.d( TAG, "[JPushReceiver] 接收到推送下来的通知的ID: " + notificationId );
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals( intent.getAction() )) {//点击了通知
                LogUtil.d( TAG, "[JPushReceiver] 用户点击打开了通知" );
            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals( intent.getAction() )) {
                LogUtil.d( TAG, "[JPushReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString( "cn.jpush.android.EXTRA" ) );

            } else if ("cn.jpush.android.intent.CONNECTION".equals( intent.getAction() )) {
                // This is read from the intent itself rather than the bundle; a missing extra
                // counts as disconnected.
                boolean connected = intent.getBooleanExtra( "cn.jpush.android.CONNECTION_CHANGE", false );
                LogUtil.w( TAG, "[JPushReceiver]" + intent.getAction() + " connected state change to " + connected );
            } else {
                LogUtil.d( TAG, "[JPushReceiver] Unhandled intent - " + intent.getAction() );
            }
        } catch (Exception e) {

        }

    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        // Each key yields one line, except the JSON extra, which yields one line per JSON key or
        // none. For example, an extra of {"a":"1","b":"2"} appends "value: [a - 1]" and "value: [b
        // - 2]", both under key cn.jpush.android.EXTRA.
        for (String key : bundle.keySet()) {
            if (key.equals( "cn.jpush.android.NOTIFICATION_ID" )) {
                sb.append( "\nkey:" ).append( key ).append( ", value:" ).append( bundle.getInt( key ) );
            } else if (key.equals( "cn.jpush.android.CONNECTION_CHANGE" )) {
                sb.append( "\nkey:" ).append( key ).append( ", value:" ).append( bundle.getBoolean( key ) );
            } else if (key.equals( "cn.jpush.android.EXTRA" )) {
                if (TextUtils.isEmpty( bundle.getString( "cn.jpush.android.EXTRA" ) )) {
                    LogUtil.i( TAG, "This message has no Extra data" );
                    // An empty or null extra adds nothing to the output, and continue skips
                    // straight to the next key.
                    continue;
                }
                try {
                    JSONObject json = new JSONObject( bundle.getString( "cn.jpush.android.EXTRA" ) );
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append( "\nkey:" ).append( key ).append( ", value: [" )
                          .append( myKey ).append( " - " ).append( json.optString( myKey ) ).append( "]" );
                    }
                } catch (JSONException e) {
                    // The JSONObject constructor fails before anything is appended, so malformed
                    // JSON leaves no line for this key, and the loop moves on.
                    LogUtil.e( TAG, "Get message extra JSON error!" );
                }

            } else {
                // Bundle.get returns Object, so the remaining values print through their string
                // form, or as null.
                sb.append( "\nkey:" ).append( key ).append( ", value:" ).append( bundle.get( key ) );
            }
        }
        return sb.toString();
    }

    // 自定义消息为支付成功时，在通知栏显示通知
    private void processCustomMessage(Context context, Bundle bundle) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService( Context.NOTIFICATION_SERVICE );
        NotificationCompat.Builder builder = new NotificationCompat.Builder( context )
                .setSmallIcon( R.mipmap.ic_launcher );
        builder.setDefaults( Notification.DEFAULT_VIBRATE );
        String type = bundle.getString( "cn.jpush.android.CONTENT_TYPE" );
        String title = bundle.getString( "cn.jpush.android.TITLE" );
        String message = bundle.getString( "cn.jpush.android.MESSAGE" );
        // Putting the constant first in the equals call means a missing (null) content type just
        // skips the notification.
        if ("pay_success".equals( type )) {
            //如果消息的类型为支付成功，则进行操作
            builder.setAutoCancel( true );
            builder.setContentText( message );
            builder.setContentTitle( title );
            // The fixed ID 100 makes each new pay_success notification replace one still shown
            // instead of adding another; auto-cancel removes it when tapped.
            notificationManager.notify( 100, builder.build() );
        }
    }

}
