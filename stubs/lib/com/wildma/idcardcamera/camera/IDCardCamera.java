// Stand-in for IDCardCamera (com.wildma.idcardcamera): a small working replacement of the members this app
// calls. openCamera(type) starts CameraActivity with the type as request code; it takes the picture with the
// system camera and comes back with RESULT_CODE and the JPEG's path, which getImagePath reads.
package com.wildma.idcardcamera.camera;

import android.app.Activity;
import android.content.Intent;

public class IDCardCamera {

    public static final int TYPE_IDCARD_FRONT = 1;
    public static final int TYPE_IDCARD_BACK = 2;
    public static final int RESULT_CODE = 0x14;
    static final String IMAGE_PATH = "image_path";

    private final Activity activity;

    private IDCardCamera(Activity activity) {
        this.activity = activity;
    }

    public static IDCardCamera create(Activity activity) {
        return new IDCardCamera(activity);
    }

    /** type: TYPE_IDCARD_FRONT or TYPE_IDCARD_BACK; the result comes back with it as request code. */
    public void openCamera(int type) {
        activity.startActivityForResult(new Intent(activity, CameraActivity.class), type);
    }

    public static String getImagePath(Intent data) {
        return data == null ? null : data.getStringExtra(IMAGE_PATH);
    }
}
