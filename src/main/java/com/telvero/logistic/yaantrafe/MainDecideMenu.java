/*
 * Menu screen between order type selection and Home. onResume sets the heading and option layouts
 * from the saved "orderType", and for types other than "N" it requests the pending count. The
 * delivered and dispatched icons save an "OrderDir" value that Home reads to pick its first
 * screen, then openHome starts Home. The repair buttons either go to RepairB2CActivity or switch
 * this screen into a "Repair Extended" mode. The heading text doubles as mode state, since
 * openHome and onBackPressed both branch on it.
 */
package com.telvero.logistic.yaantrafe;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvero.logistic.yaantrafe.Repair.RepairB2CActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import Constants.AppUtils;
import api.ApiUrls;
import service.ApiClient;

public class MainDecideMenu extends AppCompatActivity implements View.OnClickListener {
    private ImageView deliveredIcon, dispatchedIcon;
    private LinearLayout repairOptionLayout;
    private LinearLayout orderTypeOptionLayout;
    private Button repairB2cButton, repairExtendedButton;
    private TextView orderTypeHeading;

    /**
     * In Repair Extended mode it also saves orderType "R" and sets AppUtils.callFor to "P";
     * otherwise callFor is cleared. Both paths start Home and finish this screen.
     */
    private void openHome() {
        Intent toMain;
        if (orderTypeHeading.getText().toString()
                .equals("Repair Extended")) {
            AppUtils.savePreference(this, "orderType", "R");
            AppUtils.callFor = "P";
            toMain = new Intent(MainDecideMenu.this, Home.class);
        } else {
            AppUtils.callFor = "";
            toMain = new Intent(MainDecideMenu.this, Home.class);
        }
        startActivity(toMain);
        finish();
    }

    /**
     * Package-visible so count callbacks such as CompletedCountCallback can write them. Both start
     * hidden in setupViews.
     */
    TextView pendingCount, completeCount;

    private void setupViews() {
        deliveredIcon = findViewById(R.id.delivered);
        dispatchedIcon = findViewById(R.id.dispatched);

        orderTypeHeading = findViewById(R.id.order_type_heading);
        pendingCount = findViewById(R.id.pending_count);
        completeCount = findViewById(R.id.complete_count);
        pendingCount.setVisibility(View.GONE);
        completeCount.setVisibility(View.GONE);

        repairOptionLayout = findViewById(R.id.repair_option_layout);
        orderTypeOptionLayout = findViewById(R.id.order_type_option_layout);
        repairB2cButton = findViewById(R.id.repair_b2c_btn);
        repairExtendedButton = findViewById(R.id.repair_extended_btn);

        deliveredIcon.setOnClickListener(this);
        dispatchedIcon.setOnClickListener(this);
        repairB2cButton.setOnClickListener(this);
        repairExtendedButton.setOnClickListener(this);
    }

    /**
     * Sends today's date as MM/dd/yyyy in the default locale, the saved empId as EmpCode,
     * ORDERTYPE "R" and CallFor "C". CompletedCountCallback dismisses the progress shown here, on
     * both success and failure.
     */
    public void fetchCompletedCount() {
        AppUtils.showProgress(this, "Loading...");
        String url = ApiUrls.completedCountUrl;
        String currentDate = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).format(new Date());
        JSONObject jsonParams = new JSONObject();
        try {
            jsonParams.put("SearchDate", currentDate);
            jsonParams.put("EmpCode", AppUtils.getPreference(this, "empId"));
            jsonParams.put("ORDERTYPE", "R");
            jsonParams.put("CallFor", "C");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.getInstance(this).new ApiRequest(url, jsonParams.toString(),
                new CompletedCountCallback(this)).execute();

    }

    /**
     * Same request shape as fetchCompletedCount, but with CallFor "P", the pending-count URL and
     * PendingCountHandler as the handler.
     */
    public void fetchPendingCount() {
        AppUtils.showProgress(this, "Loading...");
        String url = ApiUrls.pendingCountUrl;
        String currentDate = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).format(new Date());
        JSONObject jsonParams = new JSONObject();
        try {
            jsonParams.put("SearchDate", currentDate);
            jsonParams.put("EmpCode", AppUtils.getPreference(this, "empId"));
            jsonParams.put("ORDERTYPE", "R");
            jsonParams.put("CallFor", "P");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.getInstance(this).new ApiRequest(url, jsonParams.toString(),
                new PendingCountHandler(this)).execute();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_decide_options);
        setupViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Compared ignoring case. "N" hides both counts and makes no request.
        if (AppUtils.getPreference(MainDecideMenu.this, "orderType").equalsIgnoreCase("N")) {
            orderTypeHeading.setText("B2R");
            repairOptionLayout.setVisibility(View.GONE);
            orderTypeOptionLayout.setVisibility(View.VISIBLE);
            pendingCount.setVisibility(View.GONE);
            completeCount.setVisibility(View.GONE);
        } else {
            orderTypeHeading.setText("PC | B2C | EX");
            repairOptionLayout.setVisibility(View.GONE);
            orderTypeOptionLayout.setVisibility(View.VISIBLE);
            // Runs on every resume, so returning to this screen requests the pending count again.
            // Without internet a toast is shown and no request is made.
            if (AppUtils.requireInternet(this)) {
                fetchPendingCount();
            } else {
                AppUtils.showCustomToast(this, "Internet Not Connect !");
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back first leaves Repair Extended mode, showing the repair options under the heading
        // "Repair". A later Back clears repairExtendedShown and goes to SelectOrderType.
        if (orderTypeHeading.getText().equals("Repair Extended")) {
            orderTypeHeading.setText("Repair");
            repairOptionLayout.setVisibility(View.VISIBLE);
            orderTypeOptionLayout.setVisibility(View.GONE);
        } else {
            AppUtils.repairExtendedShown = false;
            Intent toSelectOrderType = new Intent(this, SelectOrderType.class);
            startActivity(toSelectOrderType);
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.delivered:
                // "goToReport" makes Home open the completed order list; "noData" below makes it
                // open the order list.
                AppUtils.savePreference(this, "OrderDir", "goToReport");
                openHome();
                break;
            case R.id.dispatched:
                AppUtils.savePreference(this, "OrderDir", "noData");
                openHome();
                break;
            case R.id.repair_b2c_btn:
                AppUtils.repairExtendedShown = false;
                Intent toRepair = new Intent(MainDecideMenu.this, RepairB2CActivity.class);
                startActivity(toRepair);
                finish();
                break;
            case R.id.repair_extended_btn:
                AppUtils.repairExtendedShown = true;
                // The heading set here is what openHome later checks to choose the Repair Extended
                // settings.
                orderTypeHeading.setText("Repair Extended");
                repairOptionLayout.setVisibility(View.GONE);
                orderTypeOptionLayout.setVisibility(View.VISIBLE);
                deliveredIcon.setImageResource(R.drawable.pickup_done);
                break;
        }
    }
}
