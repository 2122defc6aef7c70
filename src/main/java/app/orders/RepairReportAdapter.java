/*
 * Shows a list of repair report records in a RecyclerView, with one inflated report_details_repair
 * row per record. Each record is a map from field name to text. The constructor keeps the caller's
 * list and an inflater. onCreateViewHolder inflates a row, and RepairViewHolder looks up its
 * sixteen TextViews once. onBindViewHolder then copies sixteen named map entries into those views.
 * The list is held by reference, so changes the caller makes to it appear only after the adapter
 * is notified.
 */
package app.orders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvero.logistic.yaantrafe.R;

import java.util.ArrayList;
import java.util.HashMap;

public class RepairReportAdapter extends RecyclerView.Adapter<RepairReportAdapter.RepairViewHolder> {

    /**
     * This list is shared with the caller, not copied; its size sets the row count and each entry
     * supplies one row's text by key.
     */
    private ArrayList<HashMap<String, String>> reportList;
    private Context context;
    /**
     * The inflater is created once from the constructor's context and reused for every row
     * inflated.
     */
    LayoutInflater inflater;
    public RepairReportAdapter(Context context, ArrayList<HashMap<String, String>> reportList){
    this.context = context;
    inflater = LayoutInflater.from(context);
        this.reportList = reportList;
}

    @Override
    public int getItemCount() {
        // The count follows the list's current size, so 3 maps give 3 rows at positions 0 to 2.
        return reportList.size();
    }

    @Override
    public void onBindViewHolder(RepairViewHolder holder, int position) {

        // Keys are matched exactly and case-sensitively, so "Requestid" and "ORequestId" below are
        // two different entries; a key absent from the map gives null, and that null is what
        // reaches setText.
        holder.orderIdView.setText(reportList.get(position).get("OrderNumber"));
        holder.nameView.setText(reportList.get(position).get("CName"));
        holder.mobileView.setText(reportList.get(position).get("MobileNo"));
        holder.idView.setText(reportList.get(position).get("ID"));
        holder.addressView.setText(reportList.get(position).get("FullAddress"));
        holder.cityView.setText(reportList.get(position).get("CityName"));
        holder.stateView.setText(reportList.get(position).get("StateName"));
        holder.zipCodeView.setText(reportList.get(position).get("PinCode"));
        holder.issueNameView.setText(reportList.get(position).get("IssueName"));
        holder.statusView.setText(reportList.get(position).get("Status"));
        holder.serialNoView.setText(reportList.get(position).get("SerialNo"));
        holder.requestIdView.setText(reportList.get(position).get("ORequestId"));
        holder.regNoView.setText(reportList.get(position).get("RegistrationNo"));
        holder.imeiView.setText(reportList.get(position).get("IMEINO"));
        holder.createdOnView.setText(reportList.get(position).get("CreatedOn"));
        holder.ticketIdView.setText(reportList.get(position).get("Requestid"));

    }

    @Override
    public int getItemViewType(int position) {
        return position;

    }

    @Override
    public RepairViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row take its layout params from the
        // RecyclerView, which then adds the view itself.
        View view = inflater.inflate(R.layout.report_details_repair, parent, false);
        RepairViewHolder viewHolder = new RepairViewHolder(view);
        return viewHolder;
    }

    public class RepairViewHolder extends RecyclerView.ViewHolder {
        private TextView orderIdView, nameView, mobileView, idView, addressView, cityView, stateView, zipCodeView,
                createdOnView, statusView, serialNoView, imeiView, issueNameView, requestIdView, regNoView, ticketIdView;

        /**
         * Each view is found once here so that binding only sets text; an id missing from the
         * layout leaves its field null, and binding that field would throw NullPointerException.
         */
        public RepairViewHolder(View itemView) {
            super(itemView);
            orderIdView = (TextView) itemView.findViewById(R.id.order_id_r);
            nameView = (TextView) itemView.findViewById(R.id.name_r);
            mobileView = (TextView) itemView.findViewById(R.id.mobile_r);
            addressView = (TextView) itemView.findViewById(R.id.address_r);
            cityView = (TextView) itemView.findViewById(R.id.city_r);
            stateView = (TextView) itemView.findViewById(R.id.state_r);
            zipCodeView = (TextView) itemView.findViewById(R.id.zip_code_r);
            createdOnView = (TextView) itemView.findViewById(R.id.created_on_r);
            statusView = (TextView) itemView.findViewById(R.id.status_r);
            imeiView = (TextView) itemView.findViewById(R.id.imei_r);
            idView = (TextView) itemView.findViewById(R.id.id_r);
            serialNoView = (TextView) itemView.findViewById(R.id.serial_no_r);
            issueNameView = (TextView) itemView.findViewById(R.id.issue_name_r);
            requestIdView = (TextView) itemView.findViewById(R.id.request_id_r);
            regNoView = (TextView) itemView.findViewById(R.id.reg_no_r);
            ticketIdView = (TextView) itemView.findViewById(R.id.ticket_id_r);
        }

    }
}
