package com.telvero.logistic.yaantrafe.UploadDoc;

import android.view.View;

/**
 * Next on PcDocActivity: hands the collected documents to the final check screen.
 */
class NextClickListener implements View.OnClickListener {
    final PcDocActivity activity;

    NextClickListener(PcDocActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // This listener makes no checks of its own; anything required before moving on is up to
        // openFinalCheck.
        activity.openFinalCheck();
    }
}
