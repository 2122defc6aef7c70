/*
 * Makes the tapped reject option the selected one by checking and expanding its row at once, then
 * refreshing the old row.
 */
package app.orders;

import android.view.View;

class RadioClickListener implements View.OnClickListener {

    final RejectOptionAdapter.RejectViewHolder holder;

    RadioClickListener(RejectOptionAdapter.RejectViewHolder rejectViewHolder) {
        holder=rejectViewHolder;
    }

    @Override
    public void onClick(View view) {
        holder.radioButton.setChecked(true);
        holder.layout.setVisibility(View.VISIBLE);

        // Refresh the previously selected row and remember the new one
        if (holder.adapter.selectedPosition != holder.getAdapterPosition()) {
            holder.adapter.notifyItemChanged(holder.adapter.selectedPosition);
            holder.adapter.selectedPosition = holder.getAdapterPosition();
        }

    }
}
