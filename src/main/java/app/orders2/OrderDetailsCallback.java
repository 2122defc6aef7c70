/*
 * Handles the order detail response for LaptopFragment by turning the first JSON element into an
 * OrderDetail and filling the fragment's views from it. On HTTP 200 it shows the data layout,
 * parses the element, appends it to the fragment's orderList and stores the three journey key
 * parts. It then reads orderList.get(0): status "101" fills the text fields, issue toggles,
 * scratch spinner and age spinner, and any other status shows the server message. Any exception
 * shows the no-data layout, and a transport failure only shows a toast.
 */
package app.orders2;

import android.view.View;

import java.net.HttpURLConnection;

import org.json.JSONArray;
import org.json.JSONObject;

import Constants.AppUtils;
import model.OrderDetail;
import callback.ResponseCallback2;

/**
 * Every write goes to package-private fields of the owning LaptopFragment, so those views and
 * fields must already be bound when the response arrives.
 */
class OrderDetailsCallback implements ResponseCallback2<String> {
    final LaptopFragment owner;

    OrderDetailsCallback(LaptopFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onSuccess(String response) {
        // The progress dialog is dismissed first, so it closes on every success path, including
        // one that ends in the catch block.
        AppUtils.dismissProgress();
        try {
            // A non-200 value skips parsing. The code below then reads orderList.get(0) anyway,
            // which throws if the list is empty; the catch then shows the no-data layout.
            if (AppUtils.responseCode == HttpURLConnection.HTTP_OK) {
                // The data layout is made visible before parsing starts, so a parse failure later
                // in the block has to hide it again, which the catch does.
                owner.dataLayout.setVisibility(View.VISIBLE);
                owner.noDataLayout.setVisibility(View.GONE);

                // Only element 0 of the array is read. Any further elements are ignored.
                JSONArray jsonArray = new JSONArray(response);
                JSONObject object = jsonArray.getJSONObject(0);

                OrderDetail orderDetail = new OrderDetail();
                // Every field uses the same rule: a JSON null or absent key becomes "" for text or
                // 0 for numbers. A key holding a non-numeric value for an int field makes getInt
                // throw, which sends control to the catch.
                orderDetail.setStatusCode(object.isNull("Status_code") ? "" : object.getString("Status_code"));
                orderDetail.setId(object.isNull("Id") ? 0 : object.getInt("Id"));
                orderDetail.setMessage(object.isNull("Message") ? "" : object.getString("Message"));
                orderDetail.setOrderNumber(object.isNull("OrderNumber") ? "" : object.getString("OrderNumber"));
                orderDetail.setStatus(object.isNull("Status") ? "" : object.getString("Status"));
                orderDetail.setOrderType(object.isNull("OrderType") ? "" : object.getString("OrderType"));
                // CustomerId is read as an int and stored as text, so a null value is stored as
                // "0" rather than "".
                orderDetail.setCustomerId(String.valueOf(object.isNull("CustomerId") ? 0 : object.getInt("CustomerId")));
                orderDetail.setCustomerName(object.isNull("CustomerName") ? "" : object.getString("CustomerName"));
                orderDetail.setCustMobileNo(object.isNull("CustMobileNo") ? "" : object.getString("CustMobileNo"));
                orderDetail.setCustEmail(object.isNull("CustEmail") ? "" : object.getString("CustEmail"));
                orderDetail.setBrandName(object.isNull("BrandName") ? "" : object.getString("BrandName"));
                orderDetail.setSeriesName(object.isNull("SeriesName") ? "" : object.getString("SeriesName"));
                orderDetail.setProcessorName(object.isNull("ProcessorName") ? "" : object.getString("ProcessorName"));
                orderDetail.setTelveroUptoPrice(object.isNull("TelveroUptoPrice") ? 0 : object.getInt("TelveroUptoPrice"));
                orderDetail.setFinalPrice(object.isNull("FinalPrice") ? 0 : object.getInt("FinalPrice"));
                orderDetail.setRemarks(object.isNull("Remarks") ? "" : object.getString("Remarks"));
                orderDetail.setAddress(object.isNull("Address") ? "" : object.getString("Address"));
                orderDetail.setZipCode(object.isNull("ZipCode") ? "" : object.getString("ZipCode"));
                orderDetail.setCreatedOn(object.isNull("CreatedOn") ? "" : object.getString("CreatedOn"));
                orderDetail.setBrandId(object.isNull("BrandId") ? "" : object.getString("BrandId"));
                orderDetail.setSeriesId(object.isNull("SeriesId") ? "" : object.getString("SeriesId"));
                orderDetail.setProcessorId(object.isNull("ProcessorId") ? "" : object.getString("ProcessorId"));
                orderDetail.setBatteryIssue(object.isNull("BatteryIssue") ? 0 : object.getInt("BatteryIssue"));
                orderDetail.setDvdDriveIssue(object.isNull("DVDDriveIssue") ? 0 : object.getInt("DVDDriveIssue"));
                orderDetail.setKeyboardIssue(object.isNull("KeyboardIssue") ? 0 : object.getInt("KeyboardIssue"));
                orderDetail.setScreenIssue(object.isNull("ScreenIssue") ? 0 : object.getInt("ScreenIssue"));
                orderDetail.setSpeakerIssue(object.isNull("SpeakerIssue") ? 0 : object.getInt("SpeakerIssue"));
                orderDetail.setTouchpadIssue(object.isNull("TouchpadIssue") ? 0 : object.getInt("TouchpadIssue"));
                orderDetail.setWifiIssue(object.isNull("WifiIssue") ? 0 : object.getInt("WifiIssue"));
                orderDetail.setAge(object.isNull("Age") ? "" : object.getString("Age"));
                orderDetail.setSmall(object.isNull("Small") ? 0 : object.getInt("Small"));
                orderDetail.setBig(object.isNull("Big") ? 0 : object.getInt("Big"));
                orderDetail.setSpot(object.isNull("Spot") ? 0 : object.getInt("Spot"));
                orderDetail.setDamage(object.isNull("Damage") ? 0 : object.getInt("Damage"));
                orderDetail.setNoBill(object.isNull("NoBill") ? 0 : object.getInt("NoBill"));
                orderDetail.setNoCharger(object.isNull("NoCharger") ? 0 : object.getInt("NoCharger"));

                // The entry is appended, not put in place of older ones. The get(0) calls below
                // read whichever entry was added first, which is this one only if the list was
                // empty before.
                owner.orderList.add(orderDetail);
                // The journey key parts are the order's TicketId@LeadNo@ImeiNo, as the list row's
                // track icon stores them.
                owner.ticketKeyPart1 = object.optString("TicketId");
                // optString returns "" for an absent key, so these three fields are never null
                // after a 200 response.
                owner.ticketKeyPart2 = object.optString("LeadNo");
                owner.ticketKeyPart3 = object.optString("ImeiNo");

            } else {
                AppUtils.showCustomToast(owner.getContext(), "Something went wrong.");
                owner.noDataLayout.setVisibility(View.VISIBLE);
                owner.dataLayout.setVisibility(View.GONE);
            }

            // The status code, not the HTTP code, decides whether the views are filled. Only the
            // exact string "101" counts.
            if (owner.orderList.get(0).getStatusCode().equals("101")) {

                owner.orderIdText.setText(owner.orderList.get(0).getOrderNumber());
                owner.priceText.setText(String.valueOf(owner.orderList.get(0).getFinalPrice()));
                owner.nameText.setText(owner.orderList.get(0).getCustomerName());
                owner.mobileText.setText(owner.orderList.get(0).getCustMobileNo());
                owner.addressText.setText(owner.orderList.get(0).getAddress());
                owner.brandText.setText(owner.orderList.get(0).getBrandName());
                owner.seriesText.setText(owner.orderList.get(0).getSeriesName());
                owner.processorText.setText(owner.orderList.get(0).getProcessorName());
                owner.ageText.setText(owner.orderList.get(0).getAge());
                // Each setCheckResult call receives one issue flag with its image and toggle, and
                // its return value is kept in the matching fragment field for later use by the
                // fragment.
                owner.dvdDriveIssue = owner.setCheckResult(owner.orderList.get(0).getDvdDriveIssue(), owner.cdDriveImage, owner.cdDriveToggle);
                owner.speakerIssue = owner.setCheckResult(owner.orderList.get(0).getSpeakerIssue(), owner.speakerImage, owner.speakerToggle);
                owner.wifiIssue = owner.setCheckResult(owner.orderList.get(0).getWifiIssue(), owner.wifiImage, owner.wifiToggle);
                owner.batteryIssue = owner.setCheckResult(owner.orderList.get(0).getBatteryIssue(), owner.batteryImage, owner.batteryToggle);
                owner.keyboardIssue = owner.setCheckResult(owner.orderList.get(0).getKeyboardIssue(), owner.keyboardImage, owner.keyboardToggle);
                owner.touchpadIssue = owner.setCheckResult(owner.orderList.get(0).getTouchpadIssue(), owner.touchpadImage, owner.touchpadToggle);
                owner.screenIssue = owner.setCheckResult(owner.orderList.get(0).getScreenIssue(), owner.screenImage, owner.screenToggle);
                owner.noBill = owner.setCheckResult(owner.orderList.get(0).getNoBill(), owner.billImage, owner.billToggle);
                owner.noCharger = owner.setCheckResult(owner.orderList.get(0).getNoCharger(), owner.chargerImage, owner.chargerToggle);
                // Spot and damage go through setRejectResult instead of setCheckResult, but their
                // results are stored in fragment fields in the same way.
                owner.spot = owner.setRejectResult(owner.orderList.get(0).getSpot(), owner.patchImage, owner.patchToggle);
                owner.damage = owner.setRejectResult(owner.orderList.get(0).getDamage(), owner.breakageImage, owner.breakageToggle);


                // The spinner positions are 0 for "No", 1 for "Big" and 2 for "Small". Small is
                // tested first, so if both Small and Big are 1, "Small" and position 2 win.
                if (owner.orderList.get(0).getSmall() == 1) {
                    owner.scratchText.setText("Small");
                    owner.scratchSpinner.setSelection(2);
                } else if (owner.orderList.get(0).getBig() == 1) {
                    owner.scratchText.setText("Big");
                    owner.scratchSpinner.setSelection(1);
                } else {
                    owner.scratchText.setText("No");
                    owner.scratchSpinner.setSelection(0);
                }

                // The age text is trimmed, cleared of all spaces and compared without regard to
                // case, so "0 - 6 months" becomes "0-6months" and selects position 0. An empty
                // age, or any text matching neither range, selects position 2.
                if (owner.orderList.get(0).getAge().trim().replaceAll(" ", "").equalsIgnoreCase("0-6Months")) {
                    owner.ageSpinner.setSelection(0);
                } else if (owner.orderList.get(0).getAge().trim().replaceAll(" ", "").equalsIgnoreCase("6-24Months")) {
                    owner.ageSpinner.setSelection(1);
                } else {
                    owner.ageSpinner.setSelection(2);
                }

            } else {
                // A non-"101" status leaves the data layout visible and only shows the server's
                // message.
                AppUtils.showCustomToast(owner.getContext(), owner.orderList.get(0).getMessage());
            }

        } catch (Exception e) {
            // JSON errors, a missing element and an empty orderList all end here, and each of them
            // swaps to the no-data layout.
            e.printStackTrace();
            owner.noDataLayout.setVisibility(View.VISIBLE);
            owner.dataLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(String message) {
        // A transport failure leaves both layouts exactly as they were.
        AppUtils.dismissProgress();
        AppUtils.showCustomToast(owner.getContext(), message);
    }
}
