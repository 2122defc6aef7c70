/*
 * Starts a camera capture of a bill. It collapses PcDocActivity's shared static bottom sheet and
 * then opens CaptureImageFromGalleryOrCameraActivity with proof type BILL in camera mode. The
 * result returns to PcDocActivity's onActivityResult under billRequestCode.
 */
package com.telvero.logistic.yaantrafe.UploadDoc;

import android.content.Intent;
import android.support.design.widget.BottomSheetBehavior;
import android.view.View;

class BillClickListener implements View.OnClickListener {

    final PcDocActivity activity;

    BillClickListener(PcDocActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // collapse the bottom sheet
        PcDocActivity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        Intent intent=new Intent(activity.context, CaptureImageFromGalleryOrCameraActivity.class);
        intent.putExtra("ProofType","BILL");
        intent.putExtra("WhichOpen","CAMERA");
        activity.startActivityForResult(intent, activity.billRequestCode);
    }
}
