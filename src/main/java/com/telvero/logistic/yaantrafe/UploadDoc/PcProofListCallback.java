/*
 * Handles the reply to a proof-list request made from PcDocActivity. On success it dismisses
 * progress and parses the JSON. Each entry of the array chosen by proofType becomes a ProofItem
 * tagged with that type and the activity's matching request code. It then expands the static
 * bottom sheet, marks the sheet as belonging to the Phonecash screen and shows the items through a
 * RejectOptionAdapter. A failed request or any parse error dismisses progress and shows a toast.
 */
package com.telvero.logistic.yaantrafe.UploadDoc;

import app.orders.RejectOptionAdapter;

import android.support.design.widget.BottomSheetBehavior;

import java.util.ArrayList;

import Constants.AppUtils;

import callback.ResponseCallback2;

import model.ProofItem;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fills PcDocActivity's bottom sheet list with the proof options for one proof type
 * ("IDProof" or "AddressProof") and opens the sheet.
 */
class PcProofListCallback implements ResponseCallback2<String> {
    final PcDocActivity activity;
    final String proofType;

    PcProofListCallback(PcDocActivity activity, String proofType) {
        this.activity = activity;
        this.proofType = proofType;
    }

    @Override
    public void onSuccess(String response) {
        AppUtils.dismissProgress();
        ArrayList<ProofItem> list = new ArrayList<>();
        try {
            JSONObject jsonOBJ = new JSONObject(response);
            JSONArray jsonArray;
            // Any proofType other than "IDProof" reads "AddressProof", so an unexpected value is
            // not rejected. A missing array or "Name" key throws, the catch handles it, and the
            // sheet stays closed.
            if (proofType.equals("IDProof"))
                jsonArray = jsonOBJ.getJSONArray("IDProof");
            else
                jsonArray = jsonOBJ.getJSONArray("AddressProof");
            int requestCode = proofType.equals("IDProof") ? activity.idProofRequestCode : activity.addressProofRequestCode;
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonobjRoot = jsonArray.getJSONObject(i);
                ProofItem proofItem = new ProofItem();
                proofItem.setName(jsonobjRoot.getString("Name"));
                proofItem.setType(proofType);
                proofItem.setRequestCode(requestCode);
                list.add(proofItem);
            }
            PcDocActivity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            // Tells the sheet rows' capture listeners which screen's sheet to collapse.
            AppUtils.proofSheetScreen = "Phonecash";

            RejectOptionAdapter adapter = new RejectOptionAdapter(activity, list);
            activity.recyclerView.setAdapter(adapter);
        } catch (Exception e) {
            AppUtils.showCustomToast(activity, "Something went wrong");
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String error) {
        AppUtils.dismissProgress();
        AppUtils.showCustomToast(activity, error);
    }
}
