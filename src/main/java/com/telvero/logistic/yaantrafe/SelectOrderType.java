/*
 * Menu screen where the employee picks an order flow, with per-type counts fetched from the
 * server. Each flow tile saves an order-type code (N, B, R or PBE) in the orderType preference,
 * opens MainDecideMenu and finishes this screen. The log-out tile instead opens a confirmation
 * dialog handled by LogoutConfirmListener. Counts are requested on every resume, and
 * OrderTypeCountCallback receives the reply together with this activity.
 */
package com.telvero.logistic.yaantrafe;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import api.ApiUrls;
import service.ApiClient;

public class SelectOrderType extends AppCompatActivity implements View.OnClickListener {

    private ImageView deliveryView, buyBackView, repairView;
    private TextView buyBackCountView, repairCountView;
    private ImageView logOutView;

    TextView b2rCountView;
    TextView pcB2cExCountView;
    private ImageView pcB2cExView;

    private void bindViews() {
        deliveryView = (ImageView) findViewById(R.id.delivery);
        buyBackView = (ImageView) findViewById(R.id.buy_back);
        repairView = (ImageView) findViewById(R.id.repair_btn);
        logOutView = (ImageView) findViewById(R.id.log_out);
        buyBackCountView = (TextView) findViewById(R.id.buy_back_count);
        b2rCountView = (TextView) findViewById(R.id.b2r_count);
        repairCountView = (TextView) findViewById(R.id.repair_count);

        pcB2cExView = (ImageView) findViewById(R.id.pc_b2c_ex_btn);
        pcB2cExCountView = (TextView) findViewById(R.id.pc_b2c_ex_count);

        repairView.setOnClickListener(this);
        deliveryView.setOnClickListener(this);
        buyBackView.setOnClickListener(this);
        pcB2cExView.setOnClickListener(this);
        logOutView.setOnClickListener(this);

        // Buy-back and repair are set GONE after their listeners are attached, so their onClick
        // branches can only be reached if another change makes them visible again.
        buyBackView.setVisibility(View.GONE);
        repairView.setVisibility(View.GONE);

        pcB2cExView.setVisibility(View.VISIBLE);
    }

    /**
     * Shows a progress indicator and posts today's date, the employee code and the fixed filters
     * ORDERTYPE R and CallFor P to orderTypeUrl, with OrderTypeCountCallback as the receiver.
     */
    public void loadOrderCounts() {
        Constants.AppUtils.showProgress(this, "Loading...");
        String url = ApiUrls.orderTypeUrl;
        // Gives month/day/year with single-digit months and days zero-padded to two digits and a
        // four-digit year.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
        String currentDate = simpleDateFormat.format(new Date());
        JSONObject jsonObject = new JSONObject();
        // JSONObject.put throws only for a null name or a non-finite number, so with these fixed
        // keys and string values the catch is not expected to run.
        try {
            jsonObject.put("SearchDate", currentDate);
            // The empId preference is removed by OrderTypeNavigationCallback when device
            // registration fails.
            jsonObject.put("EmpCode", Constants.AppUtils.getPreference(this, "empId"));
            jsonObject.put("ORDERTYPE", "R");
            jsonObject.put("CallFor", "P");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // ApiRequest is an inner class created through the client instance returned by
        // getInstance, so the request is bound to that instance.
        ApiClient.getInstance(this).new
                ApiRequest(url, jsonObject.toString(), new OrderTypeCountCallback(this)).
                execute();
    }

    /**
     * When this screen was opened from Splash, Splash has already finished itself, so finishing
     * here leaves the app.
     */
    @Override
    public void onBackPressed() {
        this.finish();
    }


    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.delivery:
                // callFor is cleared before leaving so a value from an earlier flow is not
                // sent from the next screen; the repair branch does not clear it.
                Constants.AppUtils.callFor = "";
                intent = new Intent(this, MainDecideMenu.class);
                // The chosen flow reaches MainDecideMenu only through the orderType preference,
                // not through Intent extras.
                Constants.AppUtils.savePreference(this, "orderType", "N");
                startActivity(intent);
                this.finish();
                break;

            case R.id.buy_back:
                Constants.AppUtils.callFor = "";
                intent = new Intent(this, MainDecideMenu.class);
                Constants.AppUtils.savePreference(this, "orderType", "B");
                startActivity(intent);
                this.finish();
                break;

            case R.id.repair_btn:
                intent = new Intent(this, MainDecideMenu.class);
                Constants.AppUtils.savePreference(this, "orderType", "R");
                startActivity(intent);
                this.finish();
                break;


            case R.id.pc_b2c_ex_btn:
                Constants.AppUtils.callFor = "";
                intent = new Intent(this, MainDecideMenu.class);
                Constants.AppUtils.savePreference(this, "orderType", "PBE");
                startActivity(intent);
                this.finish();
                break;
            case R.id.log_out:
                // A new dialog is built on each tap and handed to LogoutConfirmListener together
                // with this activity; only its logout button gets a listener here.
                final Dialog dialog = new Dialog(this);
                dialog.setContentView(R.layout.logout_confirm);
                final Button logoutButton = dialog.findViewById(R.id.logout);
                logoutButton.setOnClickListener(new LogoutConfirmListener(this, dialog));
                dialog.show();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_type);
        bindViews();
    }

    @Override
    protected void onResume() {
        // Runs after onCreate and on each return to this screen, so counts are refreshed with one
        // request per resume.
        super.onResume();
        loadOrderCounts();
    }
}
