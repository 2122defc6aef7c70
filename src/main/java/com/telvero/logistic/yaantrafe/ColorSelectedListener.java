/*
 * Records the spinner's current colour on the activity whenever the selection changes. It finds
 * the item in the owning ColorResponseHandler's list by the spinner's selected position. It stores
 * the item's colour name, trimmed and with spaces turned into underscores, in color, and its
 * colour id in colorId.
 */
package com.telvero.logistic.yaantrafe;

import android.view.View;
import android.widget.AdapterView;

import model.BrandItem;

class ColorSelectedListener implements AdapterView.OnItemSelectedListener {

    final ColorResponseHandler owner;

    ColorSelectedListener(ColorResponseHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // E.g. a name " Jet Black " is stored as "Jet_Black"; SubmitClickListener later rejects a
        // color that is empty or equal to "Select".
        owner.activity.color = ((BrandItem) owner.list.get(owner.spinner.getSelectedItemPosition())).getColorName().trim().replace(" ", "_");
        owner.activity.colorId = ((BrandItem) owner.list.get(owner.spinner.getSelectedItemPosition())).getColorId();
        Constants.AppUtils.logPrint("color>> " + owner.activity.colorId + ":" + owner.activity.color);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        owner.activity.color = ((BrandItem) owner.list.get(owner.spinner.getSelectedItemPosition())).getColorName().trim().replace(" ", "_");
        owner.activity.colorId = ((BrandItem) owner.list.get(owner.spinner.getSelectedItemPosition())).getColorId();
        Constants.AppUtils.logPrint("color>> " + owner.activity.colorId + ":" + owner.activity.color);
    }
}
