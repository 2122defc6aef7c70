/*
 * Receives bottom-sheet state and slide events for a LaptopDocumentActivity, but both hooks have
 * empty bodies, so neither event leads to any action.
 */
package com.telvero.logistic.yaantrafe.UploadDoc;

import android.support.design.widget.BottomSheetBehavior;
import android.view.View;

class BottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    
    private final LaptopDocumentActivity activity;
    
    BottomSheetCallback(LaptopDocumentActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onStateChanged(View bottomSheet, int newState) {
    
    }
    
    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
    
    }
}
