/*
 * Shows BrandItem labels in a Spinner, both in its closed view and in its dropdown. The closed
 * view inflates custom_spinner_layout and fills its text1 view, so context must be an Activity.
 * The dropdown row uses ArrayAdapter's default view and restyles it.
 */
package app.orders;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.telvero.logistic.yaantrafe.R;

import java.util.ArrayList;

import model.BrandItem;

public class SpinnerItemAdapter extends ArrayAdapter<BrandItem> {
    private Context context;
    private ArrayList<BrandItem> items;
    public SpinnerItemAdapter(Context context, ArrayList<BrandItem> items) {
        super(context, R.layout.custom_spinner_layout, items);
        this.items = items;
        this.context = context;
    }
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // This calls ArrayAdapter's own getView, not the override below, so it relies on the
        // layout's root being a TextView. The label is then set to black, with 10 px of padding on
        // every side and the item's label as text.
        TextView label = (TextView) super.getView(position, convertView, parent);
        if (label == null) {
            label = new TextView(context);
        }
        label.setTextColor(Color.BLACK);
        label.setPadding(10,10,10,10);
        label.setText(items.get(position).getLabel());
        return label;
    }
    @Override
    public BrandItem getItem(int position) {
        // Returns the entry straight from the stored list, by position.
        return items.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as is; only its text is replaced below.
        if (convertView == null) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            convertView = inflater.inflate(R.layout.custom_spinner_layout, null);
        }
        TextView tvName = (TextView) convertView.findViewById(R.id.text1);
        tvName.setText(items.get(position).getLabel());
        return convertView;
    }
}
