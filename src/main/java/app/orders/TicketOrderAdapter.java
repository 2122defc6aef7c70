/*
 * Lists ticket and order items as pc_bc_ex_layout cards, each showing an id, a type label and the
 * address. Binding chooses between the ticket-id and order-id blocks and builds the label. It then
 * attaches an OrderDetailClickListener, which reads this adapter's public context and items when
 * the detail button is tapped. No view type is set here, so holders are recycled across positions.
 */
package app.orders;

import android.content.Context;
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

import model.OrderItem;

public class TicketOrderAdapter extends RecyclerView.Adapter<TicketOrderAdapter.TicketOrderHolder> {
    /**
     * Public so OrderDetailClickListener can use it for preferences and cast it to Home, which
     * this context must be.
     */
    public Context context;
    /**
     * Also read by OrderDetailClickListener at click time, by the position it was given at bind.
     */
    public ArrayList<OrderItem> items;

    public TicketOrderAdapter(Context context, ArrayList<OrderItem> items) {
        this.context = context;
        this.items = items;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(TicketOrderHolder holder, int position) {
        // Set on every bind so a recycled row never shows the track icon or its word.
        holder.startTrackImg.setVisibility(View.GONE);
        holder.itemView.findViewById(R.id.start_track_text).setVisibility(View.GONE);
        // An empty ticket id marks an order row, and getTicketId() must not return null. Both
        // layouts get a visibility on every bind, so a recycled card can switch between the two
        // kinds.
        if (items.get(position).getTicketId().isEmpty()) {
            holder.orderLayout.setVisibility(View.VISIBLE);
            holder.ticketLayout.setVisibility(View.GONE);
            holder.orderId.setText(items.get(position).getOrderId());
        } else {
            holder.orderLayout.setVisibility(View.GONE);
            holder.ticketLayout.setVisibility(View.VISIBLE);
            holder.ticketId.setText(items.get(position).getTicketId());
        }

        // These three order types are shown alone. Any other shows as category then type in
        // brackets; for example, category "Service" with type "Revenue" gives "Service(Revenue)".
        if (items.get(position).getOrderType().equals("PhoneCash") || items.get(position).getOrderType().equals("Extended") || items.get(position).getOrderType().equals("Laptop")) {
            holder.otType.setText(items.get(position).getOrderType());
        } else {
            holder.otType.setText(items.get(position).getCategory() + "(" + items.get(position).getOrderType() + ")");
        }
        // Line breaks become spaces so the address reads as one line; for example, "A\nB" shows as
        // "A B".
        holder.otAddress.setText(items.get(position).getAddress().replace("\n", " "));
        // A new listener is set on every bind, so a recycled button carries the current position.
        holder.viewDetailBtn.setOnClickListener(new OrderDetailClickListener(this, position));
    }

    @Override
    public TicketOrderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.pc_bc_ex_layout, parent, false);
        TicketOrderHolder holder = new TicketOrderHolder(view);
        return holder;
    }

    public class TicketOrderHolder extends RecyclerView.ViewHolder {
        public LinearLayout ticketLayout, orderLayout, addressLayout;
        public TextView ticketId, orderId, otType, otAddress;
        public ImageView startTrackImg;
        public Button viewDetailBtn;

        public TicketOrderHolder(View itemView) {
            super(itemView);
            ticketLayout = (LinearLayout) itemView.findViewById(R.id.ticket_layout);
            orderLayout = (LinearLayout) itemView.findViewById(R.id.order_layout);
            addressLayout = (LinearLayout) itemView.findViewById(R.id.address_layout);
            ticketId = (TextView) itemView.findViewById(R.id.ticket_id);
            orderId = (TextView) itemView.findViewById(R.id.order_id);
            otType = (TextView) itemView.findViewById(R.id.ot_type);
            otAddress = (TextView) itemView.findViewById(R.id.ot_address);
            startTrackImg = (ImageView) itemView.findViewById(R.id.start_track_img);
            viewDetailBtn = (Button) itemView.findViewById(R.id.view_detail_btn);
        }
    }
}
