// Stand-in for IDCardCamera (com.wildma.idcardcamera): the screen between the app and the system camera
// (registered in the manifest). It saves the camera's picture as a JPEG and answers
// IDCardCamera.RESULT_CODE with its path; a cancelled or missing camera answers RESULT_CANCELED.
package com.wildma.idcardcamera.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class CameraActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            try {
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 1);
            } catch (Exception e) {
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        String path = resultCode == RESULT_OK && data != null ? save(data) : null;
        if (path != null) {
            setResult(IDCardCamera.RESULT_CODE, new Intent().putExtra(IDCardCamera.IMAGE_PATH, path));
        }
        finish();
    }

    /** The picture from the camera's Uri or its "data" bitmap, written as a JPEG in the cache. */
    private String save(Intent data) {
        try {
            Bitmap bitmap;
            if (data.getData() != null) {
                InputStream in = getContentResolver().openInputStream(data.getData());
                bitmap = BitmapFactory.decodeStream(in);
                in.close();
            } else {
                bitmap = data.getExtras() == null ? null : (Bitmap) data.getExtras().get("data");
            }
            if (bitmap == null) {
                return null;
            }
            File out = new File(getCacheDir(), "idcard_" + System.currentTimeMillis() + ".jpg");
            FileOutputStream os = new FileOutputStream(out);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os);
            os.close();
            return out.getPath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
