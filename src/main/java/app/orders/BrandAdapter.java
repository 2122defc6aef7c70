/*
 * Shows the brand name of each BrandItem in a RecyclerView, one row per list entry. The adapter
 * stores the caller's list reference, so the row count follows that list's current size.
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

import model.BrandItem;

public class BrandAdapter extends RecyclerView.Adapter<BrandAdapter.BrandViewHolder>{

    Context context;
    ArrayList<BrandItem> brands;

    public BrandAdapter(Context context, ArrayList<BrandItem> brands){
        this.context = context;
        this.brands = brands;
    }

    @Override
    public int getItemCount() {
        return brands.size();
    }

    @Override
    public void onBindViewHolder(BrandViewHolder holder, int position) {
        holder.brandText.setText(brands.get(position).getBrandName());
        // A new PickupItemClickListener is made on each bind, holding this adapter and the row's
        // position at bind time.
        holder.itemView.setOnClickListener(new PickupItemClickListener(this,position));
    }

    @Override
    public BrandViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View conView = LayoutInflater.from(context).inflate(R.layout.brand_recycler_layout,parent,false);
        return new BrandViewHolder(conView);
    }

    /**
     * The holder finds the brand TextView once, so each later bind only sets its text.
     */
    public class BrandViewHolder extends RecyclerView.ViewHolder {
        TextView brandText;
        public BrandViewHolder(View view){
            super(view);
            brandText = (TextView)view.findViewById(R.id.brand_text);
        }
    }
}
