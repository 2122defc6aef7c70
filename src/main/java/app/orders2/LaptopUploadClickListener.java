/*
 * Closes the dialog it was given and then opens the laptop document screen from the fragment's
 * context.
 */
package app.orders2;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.telvero.logistic.yaantrafe.UploadDoc.LaptopDocumentActivity;

class LaptopUploadClickListener implements View.OnClickListener {
    final Dialog dialog;
    final LaptopFragment owner;

    LaptopUploadClickListener(LaptopFragment laptopFragment, Dialog dialog) {
        this.owner = laptopFragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed before the new activity starts, so it is not left showing behind
        // that screen.
        dialog.dismiss();
        owner.startActivity(new Intent(owner.getContext(), LaptopDocumentActivity.class));
    }
}
