/*
 * Records the chosen state of supply on the activity whenever the spinner selection changes. It
 * finds the item in the owning StateResponseHandler's list by the spinner's selected position. It
 * stores the item's id in stateOfSupply and its name, trimmed and with spaces turned into
 * underscores, in locationName.
 */
package com.telvero.logistic.yaantrafe;

import android.view.View;
import android.widget.AdapterView;

import model.ReasonItem;

class StateSelectedListener implements AdapterView.OnItemSelectedListener {

    final StateResponseHandler owner;

    StateSelectedListener(StateResponseHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        owner.activity.stateOfSupply = ((ReasonItem) owner.list.get(owner.spinner.getSelectedItemPosition())).getId();
        // SubmitClickListener checks locationName rather than stateOfSupply and rejects an empty
        // value or "Select"; e.g. " Tamil Nadu " is stored as "Tamil_Nadu".
        owner.activity.locationName = ((ReasonItem) owner.list.get(owner.spinner.getSelectedItemPosition())).getName().trim().replace(" ", "_");
        Constants.AppUtils.logPrint("StateOfSupply>> " + owner.activity.stateOfSupply + ":" + owner.activity.locationName);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        owner.activity.stateOfSupply = ((ReasonItem) owner.list.get(owner.spinner.getSelectedItemPosition())).getId();
        owner.activity.locationName = ((ReasonItem) owner.list.get(owner.spinner.getSelectedItemPosition())).getName().trim().replace(" ", "_");
        Constants.AppUtils.logPrint("StateOfSupply>> " + owner.activity.stateOfSupply + ":" + owner.activity.locationName);
    }
}
