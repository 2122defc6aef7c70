/*
 * Both overrides have empty bodies, so sheet state changes and drags trigger no work here. Opening
 * the sheet is done by setting the behavior's state directly, as PcProofListCallback does.
 */
package com.telvero.logistic.yaantrafe.UploadDoc;

import android.support.design.widget.BottomSheetBehavior;
import android.view.View;

/**
 * PcDocActivity's bottom sheet callback; it does nothing, like LaptopDocumentActivity's.
 */
class BottomSheetListener extends BottomSheetBehavior.BottomSheetCallback {
    final PcDocActivity activity;

    BottomSheetListener(PcDocActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
    }
}
