// Stand-in for PictureSelector (com.luck.picture.lib): a small working replacement of the members this app
// calls. It starts the system camera or gallery; the picture comes back to the activity's onActivityResult
// with PictureConfig.CHOOSE_REQUEST, and obtainMultipleResult reads it from the result intent (the picked
// content Uri, or the camera's "data" bitmap) and writes it as a JPEG in the cache.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class PictureSelector {

    private static Context appContext;
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        appContext = activity.getApplicationContext();
        return new PictureSelector(activity);
    }

    /** Takes a picture with the system camera. */
    public void openCamera() {
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), PictureConfig.CHOOSE_REQUEST);
    }

    /** Picks a picture from the system gallery. */
    public void openGallery() {
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(pick, PictureConfig.CHOOSE_REQUEST);
    }

    /** The picture in a CHOOSE_REQUEST result; empty when there is none or it cannot be read. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null || appContext == null) {
            return result;
        }
        try {
            Bitmap bitmap = null;
            Uri uri = data.getData();
            if (uri != null) {
                InputStream in = appContext.getContentResolver().openInputStream(uri);
                bitmap = BitmapFactory.decodeStream(in);
                in.close();
            } else if (data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                bitmap = (Bitmap) data.getExtras().get("data");
            }
            if (bitmap != null) {
                File out = new File(appContext.getCacheDir(), "picture_" + System.currentTimeMillis() + ".jpg");
                FileOutputStream os = new FileOutputStream(out);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
                os.close();
                result.add(new LocalMedia(out.getPath()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
