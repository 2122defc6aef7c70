/*
 * Turns the server's proof-options reply into a list in the activity's bottom sheet. It reads the
 * IDProof or AddressProof array by the requested type and builds one ProofItem per entry with its
 * Name, that type and the matching request code. It then expands the shared static sheet, sets
 * AppUtils.proofSheetScreen to "Laptop" and shows the list through RejectOptionAdapter. A parse
 * error shows a generic toast before the sheet is touched.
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

class ProofListCallback implements ResponseCallback2<String> {
    
    private final LaptopDocumentActivity activity;
    private final String proofType;
    
    ProofListCallback(LaptopDocumentActivity activity, String proofType) {
        this.activity = activity;
        this.proofType = proofType;
    }
    
    @Override
    public void onSuccess(String response) {
        AppUtils.dismissProgress();
        ArrayList<ProofItem> list = new ArrayList<>();
        try {
            JSONObject jsonOBJ = new JSONObject(response);
            JSONArray jsonArray = null;
            // Any proofType other than exactly "IDProof" reads the AddressProof array.
            if (proofType.equals("IDProof"))
                jsonArray = jsonOBJ.getJSONArray("IDProof");
            else
                jsonArray = jsonOBJ.getJSONArray("AddressProof");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonobjRoot = jsonArray.getJSONObject(i);
                ProofItem proofItem = new ProofItem();
                proofItem.setName(jsonobjRoot.getString("Name"));
                proofItem.setType(proofType);
                // Each item carries idProofRequestCode or addressProofRequestCode, chosen by the
                // same type test as the array.
                int requestCode=proofType.equals("IDProof")?activity.idProofRequestCode:activity.addressProofRequestCode;
                proofItem.setRequestCode(requestCode);
                list.add(proofItem);
            }
            LaptopDocumentActivity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            AppUtils.proofSheetScreen = "Laptop";
            

            RejectOptionAdapter adapter = new RejectOptionAdapter(activity, list);
            activity.recyclerView.setAdapter(adapter);
        }
        catch (Exception e) {
            AppUtils.showCustomToast(activity, "Something went wrong");
            e.printStackTrace();
        }
    }
    
    @Override
    public void onFailure(String errorMsg) {
        AppUtils.dismissProgress();
        AppUtils.showCustomToast(activity, errorMsg);
    }
    
}
