package app.orders;

import android.view.View;
import android.widget.AdapterView;

/**
 * Keeps the picked payment mode of a buyback row in the adapter's paymentMode.
 */
class PaymentModeSelectListener implements AdapterView.OnItemSelectedListener {
    final AssignTaskAdapter owner;

    PaymentModeSelectListener(AssignTaskAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Stores the item's text as shown. onNothingSelected leaves the last value in place.
        owner.paymentMode = adapterView.getItemAtPosition(i).toString();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
