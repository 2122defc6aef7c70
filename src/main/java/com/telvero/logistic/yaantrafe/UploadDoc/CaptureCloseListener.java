/*
 * Closes the capture screen when its view is tapped by calling finish on the activity it was built
 * with.
 */
package com.telvero.logistic.yaantrafe.UploadDoc;

import android.view.View;

class CaptureCloseListener implements View.OnClickListener {
    
    private final CaptureImageFromGalleryOrCameraActivity activity;
    
    CaptureCloseListener(CaptureImageFromGalleryOrCameraActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
