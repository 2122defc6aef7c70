/*
 * Selection handler for the main-reason spinner. It compares the chosen item with the first eight
 * entries of R.array.main_reasons and, on a match, refills the sub-reason spinner with the
 * matching array through RepairOrderDetailFragment.setupSpinner. The chosen text, with spaces
 * turned into underscores, is passed along as the main reason.
 */
package app.orders2;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.telvero.logistic.yaantrafe.R;

class ReasonSpinnerListener implements AdapterView.OnItemSelectedListener
{

    final RepairOrderDetailFragment fragment;
    /**
     * The spinner that setupSpinner refills with sub-reasons after each matched selection.
     */
    final Spinner reasonSpinner;

    ReasonSpinnerListener(RepairOrderDetailFragment fragment, Spinner reasonSpinner)
    {
        this.fragment = fragment;
        this.reasonSpinner = reasonSpinner;
    }

    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l)
    {
        // Example: an item "No Stock" is passed on as "No_Stock"; the comparisons below still use
        // the raw text with spaces.
        final String str = adapterView.getItemAtPosition(i).toString().replace(" ", "_");
        // Matching ignores case. Index 0 maps to select_reason, 1 to damage_phone, 2 to
        // payment_issue, 3 to customer_refuse, 4 to faulty_product, 5 to wrong_prduct, 6 to
        // category_mismatch and 7 to customer_not_available. The checks are separate ifs that all
        // run, so main_reasons needs at least eight entries or a later index read throws. An item
        // matching none of them leaves the sub-reason spinner unchanged.
        if(adapterView.getItemAtPosition(i).toString().equalsIgnoreCase(this.fragment.getContext().getResources().getStringArray(R.array.main_reasons)[0])) {
            this.fragment.setupSpinner(this.reasonSpinner, this.fragment.getContext().getResources().getStringArray(R.array.select_reason), str);
        }
        if(adapterView.getItemAtPosition(i).toString().equalsIgnoreCase(this.fragment.getContext().getResources().getStringArray(R.array.main_reasons)[1])) {
            this.fragment.setupSpinner(this.reasonSpinner, this.fragment.getContext().getResources().getStringArray(R.array.damage_phone), str);
        }
        if(adapterView.getItemAtPosition(i).toString().equalsIgnoreCase(this.fragment.getContext().getResources().getStringArray(R.array.main_reasons)[2])) {
            this.fragment.setupSpinner(this.reasonSpinner, this.fragment.getContext().getResources().getStringArray(R.array.payment_issue), str);
        }
        if(adapterView.getItemAtPosition(i).toString().equalsIgnoreCase(this.fragment.getContext().getResources().getStringArray(R.array.main_reasons)[3])) {
            this.fragment.setupSpinner(this.reasonSpinner, this.fragment.getContext().getResources().getStringArray(R.array.customer_refuse), str);
        }
        if(adapterView.getItemAtPosition(i).toString().equalsIgnoreCase(this.fragment.getContext().getResources().getStringArray(R.array.main_reasons)[4])) {
            this.fragment.setupSpinner(this.reasonSpinner, this.fragment.getContext().getResources().getStringArray(R.array.faulty_product), str);
        }
        if(adapterView.getItemAtPosition(i).toString().equalsIgnoreCase(this.fragment.getContext().getResources().getStringArray(R.array.main_reasons)[5])) {
            this.fragment.setupSpinner(this.reasonSpinner, this.fragment.getContext().getResources().getStringArray(R.array.wrong_prduct), str);
        }
        if(adapterView.getItemAtPosition(i).toString().equalsIgnoreCase(this.fragment.getContext().getResources().getStringArray(R.array.main_reasons)[6])) {
            this.fragment.setupSpinner(this.reasonSpinner, this.fragment.getContext().getResources().getStringArray(R.array.category_mismatch), str);
        }
        if(adapterView.getItemAtPosition(i).toString().equalsIgnoreCase(this.fragment.getContext().getResources().getStringArray(R.array.main_reasons)[7])) {
            this.fragment.setupSpinner(this.reasonSpinner, this.fragment.getContext().getResources().getStringArray(R.array.customer_not_available), str);
        }
    }

    /**
     * Clearing the selection changes nothing, and the sub-reason spinner keeps its current items.
     */
    public void onNothingSelected(AdapterView<?> adapterView)
    {

    }

}
