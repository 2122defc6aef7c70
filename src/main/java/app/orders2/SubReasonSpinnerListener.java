/*
 * Sets the static RepairOrderDetailFragment.remark every time a sub-reason is picked, replacing
 * any earlier value.
 */
package app.orders2;

import android.view.View;
import android.widget.AdapterView;

class SubReasonSpinnerListener implements AdapterView.OnItemSelectedListener
{

    final RepairOrderDetailFragment owner;
    final String mainReason;

    SubReasonSpinnerListener(RepairOrderDetailFragment owner, String mainReason)
    {
        this.owner = owner;
        this.mainReason = mainReason;
    }

    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l)
    {
        // Spaces become underscores in both parts; for example, main reason "Faulty Product" with
        // item "No Power" gives "Faulty_Product~No_Power".
        RepairOrderDetailFragment.remark = mainReason.replaceAll(" ", "_")+"~"+adapterView.getItemAtPosition(i).toString().replaceAll(" ", "_");
    }

    public void onNothingSelected(AdapterView<?> adapterView)
    {

    }

}
