/*
 * Shows each map of orderList as a card in order_row, reading only its "OrderNo" and "Date" keys.
 * The scan icon and address block of that row layout are hidden. Both the card and its details
 * button get a ReportOrderClickListener for the row's index, which reads this adapter's context
 * and list back through their package-level fields.
 */
package app.orders;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvero.logistic.yaantrafe.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Completed orders of the report list ("OrderNo - Date" per row); a row opens its request ids.
 */
public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.OrderViewHolder> {
    Context context;
    LayoutInflater inflater;
    ArrayList<HashMap<String, String>> orderList;

    /**
     * context is kept besides the inflater because the click listener casts it to the activity
     * that shows the next fragment.
     */
    public OrderAdapter(Context context, ArrayList<HashMap<String, String>> list) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.orderList = list;
    }

    @Override
    public int getItemCount() {
        return orderList.size();
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.order_row, viewGroup, false);
        return new OrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OrderViewHolder holder, int i) {
        // A missing key prints as "null" through string concatenation; e.g. OrderNo "A12" with no
        // Date shows "A12 - null".
        holder.orderNoText.setText(orderList.get(i).get("OrderNo") + " - " + orderList.get(i).get("Date"));
        // order_row is shared with ReportAdapter, which keeps the address block for its SKU; here
        // both parts are hidden on every bind.
        holder.scanImage.setVisibility(View.GONE);
        holder.addressLayout.setVisibility(View.GONE);
        // Listeners are rebuilt on each bind with the bound index, so a recycled holder opens the
        // order it currently shows.
        holder.cardView.setOnClickListener(new ReportOrderClickListener(this, i));
        holder.viewDetailsButton.setOnClickListener(new ReportOrderClickListener(this, i));
    }

    public class OrderViewHolder extends RecyclerView.ViewHolder {
        TextView orderNoText;
        CardView cardView;
        Button viewDetailsButton;
        ImageView scanImage;
        LinearLayout addressLayout;

        public OrderViewHolder(View itemView) {
            super(itemView);
            orderNoText = (TextView) itemView.findViewById(R.id.order_no);
            cardView = (CardView) itemView.findViewById(R.id.cardView);
            viewDetailsButton = (Button) itemView.findViewById(R.id.view_detials);
            scanImage = (ImageView) itemView.findViewById(R.id.scan);
            addressLayout = (LinearLayout) itemView.findViewById(R.id.address_linear);
        }
    }
}
