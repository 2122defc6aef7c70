/*
 * Binds a list of ListItemData to track_list_row rows in a RecyclerView. Each holder finds its
 * three text views once, and binding copies the item's title, subtitle and value into them. The
 * list is kept by reference, so the caller must notify the adapter after changing it.
 */
package app.orders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvero.logistic.yaantrafe.ListItemData;
import com.telvero.logistic.yaantrafe.R;

import java.util.List;

/**
 * Tracked points of an employee's journey: name, address and time of each point.
 */
public class EmployeeAdapter extends RecyclerView.Adapter<EmployeeAdapter.EmployeeViewHolder> {
    private LayoutInflater inflater;
    private List<ListItemData> items;

    /**
     * The inflater is taken from the given context once and reused for every row.
     */
    public EmployeeAdapter(Context context, List<ListItemData> items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public EmployeeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the row's layout params apply.
        View view = inflater.inflate(R.layout.track_list_row, parent, false);
        return new EmployeeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(EmployeeViewHolder holder, int position) {
        // position comes from RecyclerView and is within 0..getItemCount()-1, so the list must not
        // shrink before the adapter is notified.
        holder.nameText.setText(items.get(position).title);
        holder.addressText.setText(items.get(position).subtitle);
        holder.timeText.setText(items.get(position).value);
    }

    public class EmployeeViewHolder extends RecyclerView.ViewHolder {
        TextView nameText, addressText, timeText;

        public EmployeeViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.emp_name);
            addressText = (TextView) itemView.findViewById(R.id.emp_address);
            timeText = (TextView) itemView.findViewById(R.id.track_time);
        }
    }
}
