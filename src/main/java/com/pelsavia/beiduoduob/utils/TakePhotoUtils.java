/*
 * Requests camera and storage permissions and opens the PictureSelector camera or gallery screen
 * for an activity. Permission answers come back to onRequestPermissionsResult with request code
 * 100, and only permissions not yet granted are asked for. Chosen images come back to the same
 * activity's onActivityResult.
 */
package com.pelsavia.beiduoduob.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.luck.picture.lib.PictureSelector;

import java.util.ArrayList;
import java.util.List;

/**
 * 拍照或从相册选图（PictureSelector）。图片回到 activity 的 onActivityResult，请求码
 * PictureConfig.CHOOSE_REQUEST，用 PictureSelector.obtainMultipleResult 读出路径。
 */
public class TakePhotoUtils {

    private static final int REQUEST_PERMISSION = 100;
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /** 申请相机和存储权限中还没有的那些 */
    public void applyPermission(Activity activity) {
        List<String> missing = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            // When every permission is already granted, nothing is requested, so no
            // onRequestPermissionsResult callback fires.
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_PERMISSION);
        }
    }

    /**
     * 拍照。crop 表示头像这类需要裁剪的图；目前都不裁剪。
     */
    public void photograph(Activity activity, boolean crop) {
        // openCamera does no permission check of its own, so the camera permission has to be
        // granted through applyPermission beforehand.
        PictureSelector.create(activity).openCamera();
    }

    /**
     * 从相册选一张图。crop 同 {@link #photograph}。
     */
    public void takePhoto(Activity activity, boolean crop) {
        PictureSelector.create(activity).openGallery();
    }
}
