/*
 * Collapses the bottom sheet whose behavior sits in the static PcDocActivity.bottomSheetBehavior
 * field whenever the view it is attached to is clicked.
 */
package com.telvero.logistic.yaantrafe.UploadDoc;

import android.support.design.widget.BottomSheetBehavior;
import android.view.View;

class BottomSheetCollapseClickListener implements View.OnClickListener {
    final PcDocActivity activity;
    BottomSheetCollapseClickListener(PcDocActivity activity) {
        this.activity = activity;
    }

    /**
     * The static field is read at click time, so this acts on whichever sheet that field holds at
     * that moment.
     */
    @Override
    public void onClick(View view) {
        // 4 is the collapsed bottom sheet state
        PcDocActivity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }
}
