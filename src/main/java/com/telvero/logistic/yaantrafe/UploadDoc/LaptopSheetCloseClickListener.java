package com.telvero.logistic.yaantrafe.UploadDoc;

import android.support.design.widget.BottomSheetBehavior;
import android.view.View;

/**
 * Collapses the shared static bottom sheet when its close button is tapped.
 */
class LaptopSheetCloseClickListener implements View.OnClickListener {
    
    private final LaptopDocumentActivity activity;
    
    LaptopSheetCloseClickListener(LaptopDocumentActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        // bottomSheetBehavior is a static field of LaptopDocumentActivity. This collapses whatever
        // sheet that field last held, not one tied to this listener's activity.
        LaptopDocumentActivity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }
    
}
