/*
 * Lists repair orders in a RecyclerView, one repair_detail_adapter card per map in the given list.
 * onBindViewHolder copies values under fixed string keys, such as "IssueName" and "ORequestId",
 * from the row's map into the text views. RepairDetailHolder finds those views once, when the card
 * is inflated.
 */
package app.orders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvero.logistic.yaantrafe.R;

import java.util.ArrayList;
import java.util.HashMap;

public class RepairDetailAdapter extends RecyclerView.Adapter<RepairDetailAdapter.RepairDetailHolder> {
    Context context;
    /**
     * Held by reference, so the caller's later edits appear only after the adapter is notified.
     */
    ArrayList<HashMap<String, String>> items;

    public RepairDetailAdapter(Context c, ArrayList<HashMap<String, String>> data) {
        this.context = c;
        this.items = data;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Values are shown as given, and the customer's number goes into the view named call. Key
     * names must match the map's spelling exactly, since HashMap lookups are case-sensitive.
     */
    @Override
    public void onBindViewHolder(RepairDetailHolder holder, int position) {
        holder.name.setText(items.get(position).get("CName"));
        holder.call.setText(items.get(position).get("MobileNo"));
        holder.imei.setText(items.get(position).get("IMEINO"));
        holder.status.setText(items.get(position).get("Status"));
        holder.createdOn.setText(items.get(position).get("CreatedOn"));
        holder.issue.setText(items.get(position).get("IssueName"));
        holder.requestId.setText(items.get(position).get("ORequestId"));
        holder.regNo.setText(items.get(position).get("RegistrationNo"));
        holder.serialNo.setText(items.get(position).get("SerialNo"));
        holder.orderNo.setText(items.get(position).get("OrderNumber"));

    }

    /**
     * One view type per position, so a holder is only ever reused for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * A LayoutInflater is fetched from the context on each call rather than cached, as the two
     * report adapters do.
     */
    @Override
    public RepairDetailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.repair_detail_adapter, parent, false);
        RepairDetailHolder holder = new RepairDetailHolder(view);
        return holder;
    }

    public class RepairDetailHolder extends RecyclerView.ViewHolder {
        TextView name, imei, call, status, createdOn;
        LinearLayout callLinear;
        public TextView issue;
        public TextView requestId;
        public TextView regNo;
        public TextView serialNo;
        public TextView orderNo;

        /**
         * Each cast assumes the id exists in repair_detail_adapter with that widget type. A
         * missing id leaves the field null, and the failure only shows up when bind uses it.
         */
        public RepairDetailHolder(View itemView) {
            super(itemView);

            name = (TextView) itemView.findViewById(R.id.name);
            call = (TextView) itemView.findViewById(R.id.call);
            imei = (TextView) itemView.findViewById(R.id.imei);
            callLinear = (LinearLayout) itemView.findViewById(R.id.call_linear);
            status = (TextView) itemView.findViewById(R.id.status);
            createdOn = (TextView) itemView.findViewById(R.id.createdOn);
            issue = (TextView) itemView.findViewById(R.id.issue);
            requestId = (TextView) itemView.findViewById(R.id.request_id);
            regNo = (TextView) itemView.findViewById(R.id.reg_no);
            serialNo = (TextView) itemView.findViewById(R.id.serial_no);
            orderNo = (TextView) itemView.findViewById(R.id.order_no);

        }
    }
}
