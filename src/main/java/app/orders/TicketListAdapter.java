/*
 * Lists tickets and orders as cards and lets one of them be marked as the current journey, which a
 * background location service tracks. Binding shows the ticket ID or, when it is empty, the order
 * ID, and marks the row whose ticketId@leadNo@imei matches the stored "TicketLead".
 * TrackClickListener and DelayedTrackRunnable call toggleTracking, which stores or clears
 * "LATLNG", "TicketLead" and "StartTime", rebinds all rows and starts or stops the service.
 * isTracking is shared state set by binding, by TrackClickListener and by toggleTracking, and read
 * by toggleTracking.
 */
package app.orders;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvero.logistic.yaantrafe.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import Constants.AppUtils;

import model.OrderItem;

import service.BackgroundService;
import service.LocationHelper;

public class TicketListAdapter extends RecyclerView.Adapter<TicketListAdapter.TicketViewHolder> {
    public Context context;
    public ArrayList<OrderItem> tickets;
    /**
     * Becomes true once any bound row matches the stored journey; binding never sets it back to
     * false, so TrackClickListener resets it on each tap before calling toggleTracking.
     */
    public boolean isTracking = false;
    /**
     * Created in onCreateViewHolder and used to start and stop BackgroundService, so it is null
     * until a holder has been created.
     */
    public Intent backgroundIntent;

    public TicketListAdapter(Context context, ArrayList<OrderItem> tickets) {
        this.context = context;
        this.tickets = tickets;
    }

    @Override
    public int getItemCount() {
        return this.tickets.size();
    }

    @Override
    public void onBindViewHolder(TicketViewHolder holder, int position) {
        if(tickets.get(position).getTicketId().isEmpty()){
            holder.orderLayout.setVisibility(View.VISIBLE);
            holder.ticketLayout.setVisibility(View.GONE);
            holder.orderIdText.setText(tickets.get(position).getOrderId());
        }else{
            holder.orderLayout.setVisibility(View.GONE);
            holder.ticketLayout.setVisibility(View.VISIBLE);
            holder.ticketIdText.setText(tickets.get(position).getTicketId());
        }

        // These three types show the type alone; others show category with the type in brackets,
        // so category "TV" with type "Repair" gives "TV(Repair)".
        if (tickets.get(position).getType().equals("PhoneCash") || tickets.get(position).getType().equals("Extended")|| tickets.get(position).getType().equals("Laptop")) {
            holder.orderTypeText.setText(tickets.get(position).getType());
        }else{
            holder.orderTypeText.setText(tickets.get(position).getCategory()+"("+tickets.get(position).getType()+")");
        }
        // Line breaks in the address become spaces so it reads as one line; tapping it opens
        // navigation to that address.
        holder.addressText.setText(tickets.get(position).getAddress().replace("\n", " "));
        holder.addressText.setOnClickListener(new NavigateClickListener(this, holder));
        // The same key check RejectClickListener uses, ignoring case, so the row of the running
        // journey gets the active icon.
        if (AppUtils.getPrefs(context).contains("StartTime") &&
                AppUtils.getPrefs(context).contains("TicketLead") && AppUtils.
                getPreference(context, "TicketLead").equalsIgnoreCase(tickets.get(position).getTicketId() + "@" +
                tickets.get(position).getLeadNo() + "@" + tickets.get(position).getImei())) {
            holder.startTrackImage.setImageResource(R.drawable.ic_start_track2);
            isTracking = true;
        } else {
            holder.startTrackImage.setImageResource(R.drawable.ic_start_track);
        }
        // An empty time slot hides its block; otherwise newlines in it are flattened like the
        // address.
        if(tickets.get(position).getTimeSlot().isEmpty()){
            holder.timeSlotLayout.setVisibility(View.GONE);
        }else{
            holder.timeSlotLayout.setVisibility(View.VISIBLE);
            holder.timeSlotText.setText("Time Slot : "+tickets.get(position).getTimeSlot().replaceAll("\n", " "));
        }

        holder.startTrackImage.setOnClickListener(new TrackClickListener(this, position, holder));

        holder.viewDetailButton.setOnClickListener(new TicketActionClickListener(this, position));

    }

    /**
     * Starts the journey when isTracking is false and stops it otherwise, but only when a location
     * fix is available; data is the ticketId@leadNo@imei key.
     */
    public void toggleTracking(String data, ImageView imageView) {
        LocationHelper objLocHelper = new LocationHelper(context);
        if (objLocHelper.canGetLocation()) {
            String latLongs = objLocHelper.getLatitude() + "," + objLocHelper.getLongitude();
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy_HH:mm:ss_a");
            String time = sdf.format(new Date());
            // The saved values are what binding and RejectClickListener check, and
            // notifyDataSetChanged rebinds every row, so a row that was active before returns to
            // the normal icon.
            if (!isTracking) {
                AppUtils.showToast(context, "Start Your Journey");
                AppUtils.savePreference(context, "LATLNG", latLongs);
                AppUtils.savePreference(context, "TicketLead", data);
                AppUtils.savePreference(context, "StartTime", time);
                imageView.setImageResource(R.drawable.ic_start_track2);
                notifyDataSetChanged();
                isTracking = true;
                startLocationService();
            } else {
                // Stopping clears the journey keys and the stored "GeoPoints", and stops the
                // service only if it is running.
                AppUtils.showToast(context, "Stop Your Journey");
                AppUtils.removePreference(context, "LATLNG");
                AppUtils.removePreference(context, "TicketLead");
                AppUtils.removePreference(context, "StartTime");
                imageView.setImageResource(R.drawable.ic_start_track);
                notifyDataSetChanged();
                isTracking = false;
                new BackgroundService(context);
                if (AppUtils.isServiceRunning(context, BackgroundService.class)) {
                    context.stopService(backgroundIntent);
                }
                AppUtils.removePreference(context, "GeoPoints");
            }


        } else {
            // location unavailable: ask to enable it and retry once it is on
            objLocHelper.requestEnableLocation(new TrackStartCallback(this, data, imageView));
        }
    }

    @Override
    public TicketViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.pc_bc_ex_layout, viewGroup, false);
        // backgroundIntent is rebuilt for each holder, and every copy points at the same service
        // class.
        backgroundIntent = new Intent(context, BackgroundService.class);
        TicketViewHolder viewHolder = new TicketViewHolder(view);
        return viewHolder;
    }

    public class TicketViewHolder extends RecyclerView.ViewHolder {
        public TextView ticketIdText, orderIdText, orderTypeText, addressText;
        public ImageView startTrackImage;
        public Button viewDetailButton;
        public LinearLayout addressLayout, ticketLayout, orderLayout;
        public LinearLayout timeSlotLayout;
        public TextView timeSlotText;

        public TicketViewHolder(View itemView) {
            super(itemView);
            ticketLayout = (LinearLayout) itemView.findViewById(R.id.ticket_layout);
            orderLayout = (LinearLayout) itemView.findViewById(R.id.order_layout);
            addressLayout = (LinearLayout) itemView.findViewById(R.id.address_layout);
            ticketIdText = (TextView) itemView.findViewById(R.id.ticket_id);
            orderIdText = (TextView) itemView.findViewById(R.id.order_id);
            orderTypeText = (TextView) itemView.findViewById(R.id.ot_type);
            addressText = (TextView) itemView.findViewById(R.id.ot_address);
            startTrackImage = (ImageView) itemView.findViewById(R.id.start_track_img);
            viewDetailButton = (Button) itemView.findViewById(R.id.view_detail_btn);
            timeSlotLayout = (LinearLayout) itemView.findViewById(R.id.time_slot_layout);
            timeSlotText = (TextView) itemView.findViewById(R.id.time_slot_text);

        }
    }

    /**
     * Needs Google Play services; when the service is already running it is not started again.
     */
    public void startLocationService() {
        if (AppUtils.checkPlayServices(context)) {
            new BackgroundService(context);
            if (!AppUtils.isServiceRunning(context, BackgroundService.class)) {
                context.startService(backgroundIntent);
                AppUtils.logError("Start BG Service");
            }
        } else {
            AppUtils.showCustomToast(context, "Location tracking is not supported on this device");

        }
    }

}
