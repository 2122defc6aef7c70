package app.orders;

import android.content.Intent;
import android.support.design.widget.BottomSheetBehavior;
import android.view.View;

import com.telvero.logistic.yaantrafe.UploadDoc.CaptureImageFromGalleryOrCameraActivity;
import com.telvero.logistic.yaantrafe.UploadDoc.LaptopDocumentActivity;
import com.telvero.logistic.yaantrafe.UploadDoc.PcDocActivity;

import Constants.AppUtils;

/**
 * Starts a camera capture for this row's document, whose name comes back as the proof type. The
 * result comes back under the row's own request code, so each item must have a distinct code.
 */
class CameraCaptureListener implements View.OnClickListener {
    final RejectOptionAdapter adapter;
    final int position;

    CameraCaptureListener(RejectOptionAdapter rejectOptionAdapter, int i) {
        adapter = rejectOptionAdapter;
        position = i;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(adapter.activity, CaptureImageFromGalleryOrCameraActivity.class);
        intent.putExtra("ProofType", adapter.items.get(position).getLabel());
        intent.putExtra("WhichOpen", "CAMERA");
        adapter.activity.startActivityForResult(intent, adapter.items.get(position).getRequestCode());
        // After launching, the document sheet for the current flow is collapsed. Any other
        // statusMessage leaves the sheets as they are.
        if (AppUtils.statusMessage.equals("Laptop")) {
            LaptopDocumentActivity.bottomSheetBehavior.c(BottomSheetBehavior.STATE_COLLAPSED);
        } else if (AppUtils.statusMessage.equals("Phonecash")) {
            PcDocActivity.bottomSheetBehavior.c(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }
}
