/*
 * Shows general order report rows in a RecyclerView, one report_details card per map. The map's
 * string values, looked up by fixed keys, are copied into the nineteen text views that
 * ReportDetailHolder caches when a card is inflated. The two money fields, Amount and
 * ShippingCharge, get a rupee prefix.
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

public class ReportDetailAdapter extends RecyclerView.Adapter<ReportDetailAdapter.ReportDetailHolder> {

    private Context context;
    /**
     * Built once from the context and reused for every new card.
     */
    LayoutInflater inflater;
    /**
     * The caller's list, held by reference rather than copied, so later edits appear only after
     * the adapter is notified.
     */
    private ArrayList<HashMap<String, String>> items;


    public ReportDetailAdapter(Context c, ArrayList<HashMap<String, String>> data) {
        this.context = c;
        inflater = LayoutInflater.from(context);
        this.items = data;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Keys are case-sensitive and mixed in style. "name", "status" and "Orderstatus" differ from
     * the capitalised keys, so each must match the source exactly or its view stays unfilled.
     */
    @Override
    public void onBindViewHolder(ReportDetailHolder holder, int position) {
        holder.orderId.setText(items.get(position).get("OrderId"));
        holder.requestId.setText(items.get(position).get("RequestId"));
        holder.bookingDate.setText(items.get(position).get("BookingDate"));
        holder.orderStatus.setText(items.get(position).get("Orderstatus"));
        holder.name.setText(items.get(position).get("name"));
        holder.mobile.setText(items.get(position).get("Mobile"));
        holder.emailId.setText(items.get(position).get("EmailId"));
        holder.address.setText(items.get(position).get("Address"));
        holder.city.setText(items.get(position).get("City"));
        holder.state.setText(items.get(position).get("State"));
        holder.zipCode.setText(items.get(position).get("ZipCode"));
        holder.modifyOn.setText(items.get(position).get("ModifyOn"));
        holder.model.setText(items.get(position).get("Model"));
        holder.quantity.setText(items.get(position).get("Quantity"));
        holder.sku.setText(items.get(position).get("SKU"));
        // There is no fallback here, so a missing "Amount" shows "₹ null"; ShippingCharge below
        // behaves the same way.
        holder.amount.setText("₹ " + items.get(position).get("Amount"));
        holder.status.setText(items.get(position).get("status"));
        holder.awbNumber.setText(items.get(position).get("AWBNumber"));
        holder.shippingCharge.setText("₹ " + items.get(position).get("ShippingCharge"));

    }

    /**
     * The same per-position view type as the other report adapters, so holders are never shared
     * between positions.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public ReportDetailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.report_details, parent, false);
        ReportDetailHolder holder = new ReportDetailHolder(view);
        return holder;
    }

    public class ReportDetailHolder extends RecyclerView.ViewHolder {
        private TextView orderId, requestId, bookingDate, orderStatus, name, mobile, emailId, address, city, state, zipCode, modifyOn, model, quantity, sku, amount, status, awbNumber, shippingCharge;

        /**
         * Each cast assumes the id exists in report_details with that widget type. A missing id
         * leaves a null field that fails on the first bind.
         */
        public ReportDetailHolder(View itemView) {
            super(itemView);

            orderId = (TextView) itemView.findViewById(R.id.order_id);
            requestId = (TextView) itemView.findViewById(R.id.request_id);
            bookingDate = (TextView) itemView.findViewById(R.id.booking_date);
            orderStatus = (TextView) itemView.findViewById(R.id.order_status);
            name = (TextView) itemView.findViewById(R.id.name);
            mobile = (TextView) itemView.findViewById(R.id.mobile);
            emailId = (TextView) itemView.findViewById(R.id.email_id);
            address = (TextView) itemView.findViewById(R.id.address);
            city = (TextView) itemView.findViewById(R.id.city);
            state = (TextView) itemView.findViewById(R.id.state);
            zipCode = (TextView) itemView.findViewById(R.id.zip_code);
            modifyOn = (TextView) itemView.findViewById(R.id.modify_on);
            model = (TextView) itemView.findViewById(R.id.model);
            quantity = (TextView) itemView.findViewById(R.id.quantity);
            sku = (TextView) itemView.findViewById(R.id.sku);
            amount = (TextView) itemView.findViewById(R.id.amount);
            status = (TextView) itemView.findViewById(R.id.status);
            awbNumber = (TextView) itemView.findViewById(R.id.awb_number);
            shippingCharge = (TextView) itemView.findViewById(R.id.shipping_charges);


        }
    }
}
