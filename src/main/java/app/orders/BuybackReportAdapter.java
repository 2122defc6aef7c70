/*
 * Shows buyback report rows in a RecyclerView, one card per map in the list it is given. Each map
 * holds one order's fields as strings under fixed keys such as "OrderNumber" or "FinalAmount".
 * onBindViewHolder copies these into the text views that BuybackReportHolder looks up once from
 * the report_details_buyback layout. Binding also sets two visibilities per row: the health-score
 * block follows the "Application" value, and the pay-status block is hidden on every row.
 */
package app.orders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvero.logistic.yaantrafe.R;

import java.util.ArrayList;
import java.util.HashMap;

public class BuybackReportAdapter extends RecyclerView.Adapter<BuybackReportAdapter.BuybackReportHolder> {

    /**
     * Used only to build the inflater in the constructor.
     */
    private Context context;
    /**
     * Created once from the context and reused by every onCreateViewHolder call.
     */
    LayoutInflater inflater;
    /**
     * The caller's list is stored by reference, not copied, so rows added or removed later appear
     * only after the adapter is notified.
     */
    private ArrayList<HashMap<String, String>> items;


    public BuybackReportAdapter(Context c, ArrayList<HashMap<String, String>> data) {
        this.context = c;
        inflater = LayoutInflater.from(context);
        this.items = data;
    }

    @Override
    public int getItemCount() {
        // Throws NullPointerException if the adapter was built with a null list.
        return items.size();
    }

    /**
     * Each value is read straight from the row's map and shown as given. HashMap keys are
     * case-sensitive, so every key here must match the source spelling exactly.
     */
    @Override
    public void onBindViewHolder(BuybackReportHolder holder, int position) {
        Constants.AppUtils.logPrint("arrayList>> " + items.get(position).toString());
        holder.orderId.setText(items.get(position).get("OrderNumber"));
        holder.name.setText(items.get(position).get("CName"));
        holder.mobile.setText(items.get(position).get("MobileNo"));
        holder.emailId.setText(items.get(position).get("EmailId"));
        holder.fullAddress.setText(items.get(position).get("FullAddress"));
        holder.city.setText(items.get(position).get("CityName"));
        holder.state.setText(items.get(position).get("StateName"));
        holder.pinCode.setText(items.get(position).get("PinCode"));
        holder.modelName.setText(items.get(position).get("ModelName"));
        holder.status.setText(items.get(position).get("Status"));
        holder.brandName.setText(items.get(position).get("BrandName"));
        // FinalPrice is joined to the rupee prefix unchecked, so string concatenation turns a
        // missing key into "₹ null". Only FinalAmount below gets a zero fallback.
        holder.finalPrice.setText("₹ " + items.get(position).get("FinalPrice"));
        holder.healthScore.setText(items.get(position).get("HealthScore"));
        holder.imei.setText(items.get(position).get("IMEINO"));
        holder.createdOn.setText(items.get(position).get("CreatedOn"));
        // The zero fallback covers three cases: no key, an empty string, and the text "null" in
        // any case. For example, "NULL" shows "₹ 0" while "1500" shows "₹ 1500". The null test
        // comes first so equalsIgnoreCase is never called on a missing value.
        if (items.get(position).get("FinalAmount") == null || items.get(position).get("FinalAmount").equalsIgnoreCase("") || items.get(position).get("FinalAmount").equalsIgnoreCase("null")) {
            holder.collectionPrice.setText("₹ 0");
        } else {
            holder.collectionPrice.setText("₹ " + items.get(position).get("FinalAmount"));
        }

        holder.originalModel.setText(items.get(position).get("OriginalModel"));
        holder.ram.setText(items.get(position).get("RAM"));
        holder.rom.setText(items.get(position).get("ROM"));
        holder.remarks.setText(items.get(position).get("Remarks"));
        holder.paymentMode.setText(items.get(position).get("PaymentMode"));
        holder.statusApplications.setText(items.get(position).get("Application"));

        // The null test comes first, so a missing "Application" value shows the health score
        // instead of throwing. The match ignores case, so "website" also hides it. Both branches
        // set visibility so the row always reflects the current value.
        if (items.get(position).get("Application") != null && items.get(position).get("Application").equalsIgnoreCase("Website"))
            holder.healthScoreLayout.setVisibility(View.GONE);
        else
            holder.healthScoreLayout.setVisibility(View.VISIBLE);

        // Hidden on every bind, whatever the row holds.
        holder.payStatusLayout.setVisibility(View.GONE);
    }

    /**
     * Each position gets its own view type, so RecyclerView reuses a holder only for a row at the
     * same position. The viewType argument is not read in onCreateViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Every row uses the same layout. attachToRoot is false because RecyclerView adds the view to
     * the parent itself.
     */
    @Override
    public BuybackReportHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.report_details_buyback, parent, false);
        BuybackReportHolder holder = new BuybackReportHolder(view);
        return holder;
    }

    /**
     * An inner class, so each holder keeps a reference to its adapter. Views are looked up once
     * per inflated card, so binding doesn't search the view tree.
     */
    public class BuybackReportHolder extends RecyclerView.ViewHolder {
        private TextView orderId, name, mobile, emailId, fullAddress, city, state, pinCode, createdOn, status,
                modelName, finalPrice, imei, healthScore, brandName, collectionPrice;

        private TextView originalModel, ram, rom, remarks, paymentMode, statusApplications;
        private LinearLayout healthScoreLayout, payStatusLayout;

        private TextView payStatus;
        private ImageView refreshPayStatusImg;

        /**
         * Each cast assumes the id exists in report_details_buyback with that widget type.
         * findViewById returns null for a missing id, and the failure would only show up later, on
         * bind.
         */
        public BuybackReportHolder(View itemView) {
            super(itemView);

            orderId = (TextView) itemView.findViewById(R.id.order_id_b);
            name = (TextView) itemView.findViewById(R.id.name_b);
            mobile = (TextView) itemView.findViewById(R.id.mobile_b);
            emailId = (TextView) itemView.findViewById(R.id.email_id_b);
            fullAddress = (TextView) itemView.findViewById(R.id.address_b);
            city = (TextView) itemView.findViewById(R.id.city_b);
            state = (TextView) itemView.findViewById(R.id.state_b);
            pinCode = (TextView) itemView.findViewById(R.id.zip_code_b);
            createdOn = (TextView) itemView.findViewById(R.id.created_on_b);
            status = (TextView) itemView.findViewById(R.id.status_b);
            modelName = (TextView) itemView.findViewById(R.id.model_name_b);
            finalPrice = (TextView) itemView.findViewById(R.id.final_price_b);
            imei = (TextView) itemView.findViewById(R.id.imei_b);
            healthScore = (TextView) itemView.findViewById(R.id.health_score_b);
            brandName = (TextView) itemView.findViewById(R.id.brand_name_b);
            collectionPrice = (TextView) itemView.findViewById(R.id.collection_price_b);

            originalModel = (TextView) itemView.findViewById(R.id.original_model_b);
            ram = (TextView) itemView.findViewById(R.id.ram_b);
            rom = (TextView) itemView.findViewById(R.id.rom_b);
            remarks = (TextView) itemView.findViewById(R.id.remark_b);
            paymentMode = (TextView) itemView.findViewById(R.id.payment_mode_b);

            statusApplications = (TextView) itemView.findViewById(R.id.status_applications);
            healthScoreLayout = (LinearLayout) itemView.findViewById(R.id.healthScore_layout);
            payStatusLayout = (LinearLayout) itemView.findViewById(R.id.pay_status_layout);
            payStatus = (TextView) itemView.findViewById(R.id.pay_status_b);
            refreshPayStatusImg = (ImageView) itemView.findViewById(R.id.refresh_pay_status_img);

        }
    }
}
