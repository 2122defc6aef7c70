/*
 * Closes the price dialog and then asks the fragment to show its reject reason dialog.
 */
package app.orders2;

import android.app.Dialog;
import android.view.View;

class PriceRejectClickListener implements View.OnClickListener {
    final Dialog dialog;
    final LaptopFragment owner;

    PriceRejectClickListener(LaptopFragment laptopFragment, Dialog dialog) {
        this.owner = laptopFragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The price dialog is dismissed first so that only the reject reason dialog stays on
        // screen.
        dialog.dismiss();
        owner.showRejectReasonDialog();
    }
}
