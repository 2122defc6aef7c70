/*
 * Shows each BrandItem's name in a row. Each bind attaches a ModelClickListener that holds the
 * row's position and later reads the same list by that index.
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

/**
 * Model suggestion list; a tap copies the model into the pickup screen and hides this list.
 */
public class ModelAdapter extends RecyclerView.Adapter<ModelAdapter.BrandViewHolder> {
    Context context;
    /**
     * Held by reference and indexed directly by ModelClickListener, so its size and order must
     * match what is on screen when a row is tapped.
     */
    ArrayList<BrandItem> brands;

    public ModelAdapter(Context context, ArrayList<BrandItem> brands) {
        this.context = context;
        this.brands = brands;

    }

    @Override
    public int getItemCount() {
        return brands.size();
    }

    @Override
    public void onBindViewHolder(BrandViewHolder holder, final int position) {

        holder.brandText.setText(brands.get(position).getName());
        // A new listener on every bind keeps the captured position in step with the row a recycled
        // holder now shows.
        holder.itemView.setOnClickListener(new ModelClickListener(this,position));


    }

    @Override
    public BrandViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to parent; RecyclerView adds the view itself.
        View view = LayoutInflater.from((context)).
                inflate(R.layout.brand_recycler_layout, parent, false);

        BrandViewHolder brandViewHolder = new BrandViewHolder(view);

        return brandViewHolder;
    }

    public class BrandViewHolder extends RecyclerView.ViewHolder {
        TextView brandText;

        public BrandViewHolder(View itemView) {
            super(itemView);

            brandText = (TextView) itemView.findViewById(R.id.brand_text);


        }
    }
}
