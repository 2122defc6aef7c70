/*
 * Copies the chosen reason into the fragment's cancelReason with its spaces turned into
 * underscores, so "Select Reason" becomes "Select_Reason", which RejectSubmitListener treats as no
 * choice.
 */
package app.orders2;

import android.view.View;
import android.widget.AdapterView;

class RejectSpinnerListener implements AdapterView.OnItemSelectedListener {
    final ReasonsLoadCallback owner;

    RejectSpinnerListener(ReasonsLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        owner.fragment.cancelReason = owner.reasons.get(position).toString().replace(" ", "_");
        Constants.AppUtils.logInfo("RejectReason>> " + owner.fragment.cancelReason);
    }

    /**
     * Clearing the selection leaves cancelReason as it was.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
