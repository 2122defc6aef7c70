/*
 * Handles the signature screen's submit tap. An empty pad only prompts for a signature. Otherwise
 * the signature bitmap is shown in the preview image and encoded as PNG into a uniquely named file
 * in the app cache; when online, that file's name and absolute path go to uploadSignature. Errors
 * while writing are logged, and the upload is then skipped.
 */
package com.telvero.logistic.yaantrafe.UploadDoc;

import android.graphics.Bitmap;
import android.view.View;

import Constants.AppUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;

class SignatureSubmitListener implements View.OnClickListener {
    
    private final SignatureUploadActivity activity;
    
    SignatureSubmitListener(SignatureUploadActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        if (activity.signaturePad.isEmpty()) {
            AppUtils.showCustomToast(activity, "Kindly draw your signature");
        } else {
            // getSignatureBitmap is called again below for the file, so the preview and the upload
            // each use a bitmap from their own call.
            activity.imageView.setImageBitmap(activity.signaturePad.getSignatureBitmap());
            
            try {
                long timeStamp = new Date().getTime();
                // random 10-character suffix that keeps the file name unique
                StringBuilder sb = new StringBuilder();
                for (int i = 10; i != 0; i--) {
                    String str = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
                    sb.append(str.charAt((int) (Math.random() * str.length())));
                }
                
                // The name is the timestamp plus the suffix, e.g. 987654 and 0Q7ZK2M9AB give
                // 9876540Q7ZK2M9AB.jpg inside getCacheDir.
                File file = new File(activity.getCacheDir(), timeStamp + sb.toString().trim() + ".jpg");
                file.createNewFile();
                Bitmap bitmap = activity.signaturePad.getSignatureBitmap();
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                // PNG is lossless, so Bitmap.compress ignores the quality value 0 here.
                bitmap.compress(Bitmap.CompressFormat.PNG, 0, bos);
                byte[] bitmapData = bos.toByteArray();
                try (FileOutputStream fos = new FileOutputStream(file)) {
                    fos.write(bitmapData);
                    fos.flush();
                }
                AppUtils.logError("file>> " + file);
                AppUtils.logError("fileName>> " + file.getName());
                AppUtils.logError("filePath>> " + file.getAbsolutePath());
                
                // When offline, the written file stays in the cache and only a toast appears.
                if (AppUtils.requireInternet(activity)) {
                    activity.uploadSignature(activity, file.getName(),file.getAbsolutePath());
                }
                else {
                    AppUtils.showCustomToast(activity, "Internet Not Connect ! ");
                }
            }
            catch (Exception e) {
                e.printStackTrace();
                AppUtils.logError("Exception> " + e.toString());
            }
        }
    }
    
}
