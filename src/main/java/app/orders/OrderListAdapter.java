/*
 * Shows each order, held as a string map, in a card whose content and highlight depend on the
 * stored "orderType" preference, the shared AppUtils.callFor value and the stored "scannedList".
 * onCreateViewHolder inflates one order_row layout, and onBindViewHolder fills it, hides or shows
 * the scan icon and address block, and attaches click listeners that get this adapter and the
 * row's position. getItemViewType returns the position, so every row has its own view type and a
 * holder is only reused for the same position.
 */
package app.orders;

import Constants.AppUtils;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvero.logistic.yaantrafe.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.OrderViewHolder> {

    Context context;
    LayoutInflater inflater;

    private SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);


    /**
     * Each map is read by key: "Date" in dd/MM/yyyy, "OrderNo", "TicketID", "Address", "Remark"
     * and "jobwork_status".
     */
    ArrayList<HashMap<String, String>> orderList;

    public OrderListAdapter(Context context, ArrayList<HashMap<String, String>> list) {

        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.orderList = list;
    }

    @Override
    public int getItemCount() {
        return orderList.size();
    }

    @Override
    public void onBindViewHolder(OrderViewHolder orderViewHolder, final int i) {

        // Formatting today and parsing it back drops the time of day, so the check compares whole
        // days: an order dated tomorrow is highlighted, while one dated today or earlier is not.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        try {
            Date d2 = sdf.parse(sdf.format(new Date()));//current date
            Date d1 = sdf.parse(orderList.get(i).get("Date"));//order date
            if (d2.before(d1)) {
                orderViewHolder.orderNoLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.dare_brown));
            }
        } catch (ParseException e) {
            // A date that does not fit dd/MM/yyyy is only printed, and this check leaves the row
            // unhighlighted.
            e.printStackTrace();
        }
        // For orderType "R", callFor "P" and a "Reschedule" remark also highlight the row. A row
        // with no "Remark" value throws NullPointerException.
        if(AppUtils.getPreference(context,"orderType").equalsIgnoreCase("R") &&
                AppUtils.callFor.equalsIgnoreCase("P") && orderList.get(i).get("Remark")
                .equalsIgnoreCase("Reschedule")){
            orderViewHolder.orderNoLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.dare_brown));
        }
        // For orderType "R", callFor "D" and jobwork_status "16" also highlight the row.
        if(AppUtils.getPreference(context,"orderType").equalsIgnoreCase("R") &&
                AppUtils.callFor.equalsIgnoreCase("D") && orderList.get(i).get("jobwork_status")
                .equalsIgnoreCase("16")){
            orderViewHolder.orderNoLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.dare_brown));
        }


        AppUtils.logInfo(AppUtils.getPrefs(context).contains("scannedList")+" <<>> " +
                AppUtils.getPreference(context, "orderID")+" <<>> "+
                AppUtils.getPreference(context, "scannedList")+" <<>>"+orderList.get(i).get("OrderNo"));

        // The stored list is ",no,no..."; an order matches only as a whole entry, so "12" does not
        // match a list that contains "123".
        if(AppUtils.getPrefs(context).contains("scannedList") && (AppUtils.getPreference(context, "scannedList") + ",")
                .contains("," + orderList.get(i).get("OrderNo") + ",")){
                orderViewHolder.scanImage.setVisibility(View.GONE);
        }
        // The default heading value is order number and date; the "R" branch below replaces it
        // with the ticket ID.
        orderViewHolder.orderNoText.setText(orderList.get(i).get("OrderNo") + " - " + orderList.get(i).get("Date"));
        // orderType "N" hides only the address, "B" hides the scan icon too, and "R" hides the
        // scan icon but shows the address and switches the heading to the ticket ID; other values
        // such as "L" change nothing here.
        if(AppUtils.getPreference(context,"orderType").equalsIgnoreCase("N")){
            orderViewHolder.addressLayout.setVisibility(View.GONE);
        }
        if(AppUtils.getPreference(context,"orderType").equalsIgnoreCase("B")){
            orderViewHolder.scanImage.setVisibility(View.GONE);
            orderViewHolder.addressLayout.setVisibility(View.GONE);
        }
        if(AppUtils.getPreference(context,"orderType").equalsIgnoreCase("R")){
            orderViewHolder.scanImage.setVisibility(View.GONE);
            orderViewHolder.orderNoHeading.setText("Ticket Id : ");
            orderViewHolder.orderNoText.setText(orderList.get(i).get("TicketID") + " - " + orderList.get(i).get("Date"));
            orderViewHolder.addressLayout.setVisibility(View.VISIBLE);
            orderViewHolder.addressText.setText(orderList.get(i).get("Address"));
        }

        // A new listener is made on each bind and captures the position i, so each tap reports the
        // row it was bound to.
        orderViewHolder.cardView.setOnClickListener(new ScannedOrderClickListener(this,i));

        orderViewHolder.viewDetailsButton.setOnClickListener(new OrderDetailsClickListener(this, i));

    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every view type inflates the same layout, and attach is false because RecyclerView adds
        // the view to the parent itself.
        View view = inflater.inflate(R.layout.order_row, viewGroup,false);
        OrderViewHolder viewHolder = new OrderViewHolder(view);
        return viewHolder;
    }

    /**
     * Looks up the row's child views once by ID so binding does not search the layout again.
     */
    public class OrderViewHolder extends RecyclerView.ViewHolder {
        private TextView orderNoText, orderNoHeading;
        private CardView cardView;
        private Button viewDetailsButton;
        ImageView scanImage;
        public LinearLayout addressLayout;
        public TextView addressText;
        RelativeLayout orderNoLayout;
        public OrderViewHolder(View itemView) {

            super(itemView);
            orderNoLayout= (RelativeLayout) itemView.findViewById(R.id.order_no_relative);
            scanImage= (ImageView) itemView.findViewById(R.id.scan);
            orderNoText = (TextView) itemView.findViewById(R.id.order_no);
            cardView = (CardView) itemView.findViewById(R.id.cardView);
            viewDetailsButton = (Button) itemView.findViewById(R.id.view_detials);
            orderNoHeading = (TextView) itemView.findViewById(R.id.order_no_heading);
            addressLayout = (LinearLayout) itemView.findViewById(R.id.address_linear);
            addressText = (TextView) itemView.findViewById(R.id.order_list_address);

        }
    }
}
