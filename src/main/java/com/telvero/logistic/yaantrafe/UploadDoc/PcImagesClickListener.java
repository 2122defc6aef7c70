/*
 * Collapses PcDocActivity's shared static bottom sheet and opens CapturePcImagesActivity for the
 * six device photos. The result, with paths under IMAGE_PATH1 to IMAGE_PATH6, returns to
 * PcDocActivity under deviceImgRequestCode.
 */
package com.telvero.logistic.yaantrafe.UploadDoc;

import android.content.Intent;
import android.support.design.widget.BottomSheetBehavior;
import android.view.View;

class PcImagesClickListener implements View.OnClickListener {
    final PcDocActivity activity;

    PcImagesClickListener(PcDocActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // collapse the bottom sheet
        PcDocActivity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        Intent intent = new Intent(activity.context, CapturePcImagesActivity.class);
        activity.startActivityForResult(intent, activity.deviceImgRequestCode);
    }
}
