/*
 * Lists the request maps of one order in the same order_row layout as OrderAdapter, with its
 * fields relabelled: the heading reads "Request Id : ", the order-number view holds the request id
 * and the address view holds the SKU. Clicking the card or the details button runs a
 * RequestIdClickListener for the row's index, which stores that row's OrderId, RequestId and SKU
 * for the next screen, so each map should carry those three keys.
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
import android.widget.TextView;

import com.telvero.logistic.yaantrafe.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Request ids of one completed order (request id, and its SKU below); a row opens that request's
 * report.
 */
public class ReportAdapter extends RecyclerView.Adapter<ReportAdapter.RequestViewHolder> {
    Context context;
    LayoutInflater inflater;
    ArrayList<HashMap<String, String>> requestList;

    /**
     * The list is kept by reference, so the click listener reads the same maps that were bound.
     */
    public ReportAdapter(Context context, ArrayList<HashMap<String, String>> list) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.requestList = list;
    }

    @Override
    public int getItemCount() {
        return requestList.size();
    }

    @Override
    public RequestViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.order_row, viewGroup, false);
        return new RequestViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RequestViewHolder holder, int i) {
        // The heading is set here because the layout is shared with the order list.
        holder.headingText.setText("Request Id : ");
        holder.requestIdText.setText(requestList.get(i).get("RequestId"));
        // A missing SKU shows as "SKU : null" through string concatenation.
        holder.skuText.setText("SKU : " + requestList.get(i).get("SKU"));
        // Only the scan icon is hidden; the address block stays visible because it holds the SKU.
        holder.scanImage.setVisibility(View.GONE);
        // Two listener instances are made with the same index, so either click saves the same
        // three values.
        holder.cardView.setOnClickListener(new RequestIdClickListener(this, i));
        holder.viewDetailsButton.setOnClickListener(new RequestIdClickListener(this, i));
    }

    public class RequestViewHolder extends RecyclerView.ViewHolder {
        TextView headingText, requestIdText, skuText;
        CardView cardView;
        Button viewDetailsButton;
        ImageView scanImage;

        public RequestViewHolder(View itemView) {
            super(itemView);
            // These are order_row's ids, so requestIdText is the view OrderAdapter uses for the
            // order number and skuText is its address text.
            headingText = (TextView) itemView.findViewById(R.id.order_no_heading);
            requestIdText = (TextView) itemView.findViewById(R.id.order_no);
            skuText = (TextView) itemView.findViewById(R.id.order_list_address);
            cardView = (CardView) itemView.findViewById(R.id.cardView);
            viewDetailsButton = (Button) itemView.findViewById(R.id.view_detials);
            scanImage = (ImageView) itemView.findViewById(R.id.scan);
        }
    }
}
