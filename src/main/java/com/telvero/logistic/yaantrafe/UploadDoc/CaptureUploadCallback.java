/*
 * Processes the server reply to a captured-image upload. It reads Status, FileName and msg from
 * the JSON and shows msg. On Status "1" it returns RESULT_OK to the caller with result "1", the
 * server's FileName as IMAGE_PATH and the launching request's ProofType as PROOF_TYPE. Before
 * finishing, it deletes the files directly inside the photo folder on external storage.
 */
package com.telvero.logistic.yaantrafe.UploadDoc;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.util.Log;

import java.io.File;

import Constants.AppUtils;

import callback.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

class CaptureUploadCallback implements ResultCallback<String> {
    
    private final CaptureImageFromGalleryOrCameraActivity captureActivity;
    private final Activity activity;
    
    CaptureUploadCallback(CaptureImageFromGalleryOrCameraActivity captureActivity, Activity activity) {
        this.captureActivity = captureActivity;
        this.activity = activity;
    }
    
    @Override
    public void onResult(String result) {
        AppUtils.dismissProgress();
        Intent resultIntent;
        try {
            JSONObject jobj = new JSONObject(result);
            // Null or missing fields fall back to defaults: Status becomes "0", which counts as
            // failure, FileName becomes empty and msg becomes "Upload Error".
            String status = jobj.isNull("Status") ? "0" : jobj.getString("Status");
            String fileName = jobj.isNull("FileName") ? "" : jobj.getString("FileName");
            String statusMsg = jobj.isNull("msg") ? "Upload Error" :
                    jobj.getString("msg");
            // On failure or bad JSON it tells the user and returns early, so the folder is left as
            // is and the screen stays open.
            if (status.equals("1")) {
                AppUtils.showCustomToast(activity, statusMsg);
                Intent intent = captureActivity.getIntent();
                resultIntent = new Intent();
                resultIntent.putExtra("result", "1");
                resultIntent.putExtra("IMAGE_PATH", fileName);
                // ProofType is read from the intent that launched the capture screen, so the
                // caller gets back the type it sent, e.g. "BILL" from BillProofClickListener.
                resultIntent.putExtra("PROOF_TYPE", intent.getStringExtra("ProofType"));
                
            }
            else {
                AppUtils.showCustomToast(activity, statusMsg);
                return;
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
            AppUtils.showCustomToast(activity, "Upload Error");
            return;
        }
        
        File folder;

        // clear the temporary photo folder on external storage
        try {
            folder = new File(Environment.getExternalStorageDirectory() + "/" + CaptureImageFromGalleryOrCameraActivity.photoFolder);
            if (folder.isDirectory()) {
                String[] children = folder.list();
                // Only entries directly inside the folder are removed; File.delete cannot remove a
                // subfolder that still holds files.
                for (int i = 0; i < children.length; i++) {
                    Log.e("TAG file delete count ",i+"");
                    new File(folder, children[i]).delete();
                }
            }
            else
                Log.e("TAG file delete count ","else");

        } catch (Exception e) {

        }

        // Reached only on success, so resultIntent is always set at this point.
        captureActivity.setResult(Activity.RESULT_OK, resultIntent);
        captureActivity.finish();
    }
    
}
