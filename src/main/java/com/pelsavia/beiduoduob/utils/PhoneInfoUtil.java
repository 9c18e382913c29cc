/*
 * Reads device details and opens system screens. getDeviceId and fromLocalGetArea also write to
 * SPUtils, so the stored deviceId and province are only current once they have run. The dialer and
 * settings helpers only build and start intents. The vendor permission helpers fall back to the
 * app's system details page when a vendor screen cannot be resolved.
 */
package com.pelsavia.beiduoduob.utils;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.pelsavia.beiduoduob.globle.UserConstant;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * 设备信息、定位城市、拨号，以及各厂商的权限设置页。
 */
public class PhoneInfoUtil {

    /**
     * 取设备标识（ANDROID_ID，取不到时随机生成一个）并存到 SPUtils 的 deviceId。
     */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(id)) {
            // This fallback is generated anew on every call that finds ANDROID_ID empty, so the
            // stored deviceId then changes from call to call.
            id = UUID.randomUUID().toString().replace("-", "");
        }
        SPUtils.saveString(UserConstant.deviceId, id);
        return id;
    }

    /**
     * 由系统最近一次的定位反查所在城市（去掉"市"字，如"深圳"），并把所在省存到 SPUtils 的 province。
     * 没有定位权限、没有定位或查不到时返回 ""。
     */
    public static String fromLocalGetArea(Context context) {
        // Either coarse or fine permission is enough; returning only when both are missing also
        // keeps getLastKnownLocation from throwing SecurityException.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location location = null;
        if (manager != null) {
            // Only enabled providers are asked, and among their cached fixes the newest one wins,
            // e.g. a network fix from 10 s ago beats a GPS fix from 5 min ago.
            for (String provider : manager.getProviders(true)) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null && (location == null || last.getTime() > location.getTime())) {
                    location = last;
                }
            }
        }
        if (location == null || !Geocoder.isPresent()) {
            return "";
        }
        try {
            // getFromLocation blocks on network I/O, so this method belongs off the main thread;
            // Locale.CHINA asks for Chinese names, which the "市" check below relies on.
            List<Address> addresses = new Geocoder(context, Locale.CHINA).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses == null || addresses.isEmpty() || TextUtils.isEmpty(addresses.get(0).getLocality())) {
                return "";
            }
            Address address = addresses.get(0);
            // The province is saved only when a city was found, so a failed lookup keeps the
            // previously stored value.
            SPUtils.saveString(UserConstant.province, address.getAdminArea());
            String city = address.getLocality();
            return city.endsWith("市") ? city.substring(0, city.length() - 1) : city;
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /** 打开拨号盘并填好号码 */
    public static void callPhone(String phone, Context context) {
        // ACTION_DIAL only opens the dialer with the number filled in and needs no call
        // permission.
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    /** 本应用的系统详情页（在那里开关权限） */
    public static Intent getAppDetailSettingIntent(Context context) {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
    }

    /** 小米 MIUI 安全中心的应用权限页 */
    public static void gotoMiuiPermission(Context context) {
        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        intent.setComponent(new ComponentName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity"));
        intent.putExtra("extra_pkgname", context.getPackageName());
        startOrAppDetail(context, intent);
    }

    /** 魅族手机管家的应用权限页 */
    public static void gotoMeizuPermission(Context context) {
        Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra("packageName", context.getPackageName());
        startOrAppDetail(context, intent);
    }

    /** 华为手机管家的权限管理页 */
    public static void gotoHuaweiPermission(Context context) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.MainActivity"));
        startOrAppDetail(context, intent);
    }

    /** 厂商页面不存在时退回系统的应用详情页 */
    private static void startOrAppDetail(Context context, Intent intent) {
        // resolveActivity is null when no installed app handles the intent, and startActivity
        // would then throw ActivityNotFoundException.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            intent = getAppDetailSettingIntent(context);
        }
        context.startActivity(intent);
    }
}
