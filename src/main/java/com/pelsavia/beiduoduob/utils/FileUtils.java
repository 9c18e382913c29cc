/*
 * Builds a timestamped jpg path in the app's pictures directory and writes bitmaps as JPEG files.
 * After writing a file it registers it in the system gallery and reports the outcome through
 * ToastUtil.
 */
package com.pelsavia.beiduoduob.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.MediaStore;

import com.pelsavia.beiduoduob.base.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {

    /**
     * 新图片的保存路径：应用的图片目录下以当前毫秒命名的 jpg。
     */
    public static String getImgUrl() {
        File dir = App.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir returns null when external storage is unavailable, so the internal
        // files directory is used instead; mkdirs makes sure the directory exists before the path
        // is handed out.
        if (dir == null) {
            dir = new File(App.getContext().getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        dir.mkdirs();
        return new File(dir, System.currentTimeMillis() + ".jpg").getAbsolutePath();
    }

    /**
     * 位图存为 path 处的 jpg，再放进系统相册，结果用 Toast 提示。
     */
    public static void saveBitmapToLocal(Bitmap bitmap, String path, Context context) {
        File file = new File(path);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.show("图片保存失败");
            // Returning here skips gallery registration, so a failed write never gets followed by
            // the success toast.
            return;
        }
        try {
            MediaStore.Images.Media.insertImage(context.getContentResolver(), path, file.getName(), null);
        } catch (Exception e) { // 登记进相册失败（如宿主解不了图）时文件仍已保存
            e.printStackTrace();
        }
        ToastUtil.show("图片已保存到 " + path);
    }
}
