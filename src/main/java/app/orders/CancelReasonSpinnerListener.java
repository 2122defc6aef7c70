/*
 * Reacts to a choice in the cancel-reason spinner by setting the owning adapter's reason and
 * showing or hiding the free-text box. The first two reject_remarks_buyback entries are stored
 * with spaces turned into '@'. The third stores 'Other' and shows the box, for
 * ReasonSubmitClickListener to read later.
 */
package app.orders;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.telvero.logistic.yaantrafe.R;

class CancelReasonSpinnerListener implements AdapterView.OnItemSelectedListener {
    final  RepairOrderAdapter owner;
    final  EditText reasonInput;

    CancelReasonSpinnerListener( RepairOrderAdapter owner, EditText editText){
        this.owner = owner;
        this.reasonInput=editText;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Each check compares case-insensitively with the array entry at that index. An entry past
        // the third matches none and leaves reason as it was.
        if (adapterView.getItemAtPosition(i).toString().equalsIgnoreCase(this.owner.context.getResources().getStringArray(R.array.reject_remarks_buyback)[0])) {
            this.reasonInput.setVisibility(View.GONE);
            this.owner.reason = this.owner.context.getResources().getStringArray(R.array.reject_remarks_buyback)[0];
            // Spaces become '@', so an entry 'Select Reason' would be stored as 'Select@Reason',
            // the value the submit listener refuses.
            this.owner.reason = this.owner.reason.replace(" ", "@");
        }
        if (adapterView.getItemAtPosition(i).toString().equalsIgnoreCase(this.owner.context.getResources().getStringArray(R.array.reject_remarks_buyback)[1])) {
            this.reasonInput.setVisibility(View.GONE);
            this.owner.reason = this.owner.context.getResources().getStringArray(R.array.reject_remarks_buyback)[1];
            this.owner.reason = this.owner.reason.replace(" ", "@");
        }
        if (adapterView.getItemAtPosition(i).toString().equalsIgnoreCase(this.owner.context.getResources().getStringArray(R.array.reject_remarks_buyback)[2])) {
            this.reasonInput.setVisibility(View.VISIBLE);
            this.owner.reason = "Other";
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
