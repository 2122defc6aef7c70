/*
 * Handles the capture screen's submit tap. The activity's current bitmap is scaled, written as a
 * JPEG to a uniquely named file in the app cache, and the file's name and absolute path go to the
 * activity's uploadImage when a connection is available. Any exception along the way is logged,
 * and the tap then ends without an upload.
 */
package com.telvero.logistic.yaantrafe.UploadDoc;

import android.graphics.Bitmap;
import android.view.View;

import Constants.AppUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;

class CaptureSubmitListener implements View.OnClickListener {
    
    private final CaptureImageFromGalleryOrCameraActivity activity;
    
    CaptureSubmitListener(CaptureImageFromGalleryOrCameraActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        try {
            
            // The scaled result replaces the activity's bitmap field, so a second tap scales the
            // already scaled image again.
            activity.bitmap = activity.scaleBitmap(activity.bitmap, 800);
            
            long timeStamp = new Date().getTime();
            // random 10-character suffix that keeps the file name unique
            StringBuilder sb = new StringBuilder();
            for (int i = 10; i != 0; i--) {
                String str = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
                sb.append(str.charAt((int) (Math.random() * str.length())));
            }
            
            // The name is the millisecond timestamp followed by the suffix, e.g. 123456 and
            // K3Z9Q0ABCD give 123456K3Z9Q0ABCD.jpg; trim changes nothing since the alphabet has no
            // spaces.
            File file = new File(activity.getCacheDir(), timeStamp + sb.toString().trim() + ".jpg");
            
            file.createNewFile();
            
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            byte[] bitmapData = bos.toByteArray();
            
            try (FileOutputStream fos = new FileOutputStream(file)) {
                fos.write(bitmapData);
                fos.flush();
            }
            
            AppUtils.logError("file>> " + file);
            AppUtils.logError("fileName>> " + file.getName());
            AppUtils.logError("filePath>> " + file.getAbsolutePath());
            // When offline, the file remains in the cache and only a toast is shown.
            if (AppUtils.requireInternet(activity)) {
                activity.uploadImage(activity, file.getName(), file.getAbsolutePath());
            }
            else {
                AppUtils.showCustomToast(activity, "Internet Not Connect ! ");
            }
            
        }
        catch (Exception e) {
            e.printStackTrace();
            AppUtils.logError("Exception>> " + e.toString());
            
        }
        
    }
}
